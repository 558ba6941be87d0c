/*
 * Loads the hill tiles and mirrors a fixed set of them once, so getRegion returns each tile by id
 * already turned the right way.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class HillAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public HillAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("hill");

        // Flip the mirrored tiles.
        regions.get(2).flip(true, false);
        // Index 11 is the highest one flipped, so at least twelve hill regions must exist.
        regions.get(4).flip(true, false);
        regions.get(5).flip(false, true);
        regions.get(6).flip(false, true);
        regions.get(7).flip(true, true);

        regions.get(9).flip(true, false);
        regions.get(10).flip(false, true);
        regions.get(11).flip(true, true);
    }

    public TextureAtlas.AtlasRegion getRegion (int id) {
        return regions.get(id);
    }
}
