/*
 * Loads the shore tiles and mirrors a fixed set of them in place once, so getRegion can hand out
 * each tile by id already turned.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class ShoreAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public ShoreAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("shore");

        // Flip the mirrored tiles.
        regions.get(3).flip(true, false);

        regions.get(6).flip(true, false);

        regions.get(9).flip(false, true);
        regions.get(10).flip(true, true);
        regions.get(11).flip(true, false);

        regions.get(12).flip(false, true);
        regions.get(13).flip(false, true);
        // Index 15 is the highest one flipped, so the atlas must hold at least sixteen shore
        // regions.
        regions.get(15).flip(true, true);
    }

    public TextureAtlas.AtlasRegion getRegion (int id) {
        return regions.get(id);
    }
}
