/*
 * Loads the ground tiles from the atlas and mirrors a fixed set of them once, so getRegion hands
 * out each tile by id already oriented.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GroundAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public GroundAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("ground");

        // Flip the mirrored tiles.
        regions.get(30).flip(true, false);
        // flip(true, false) mirrors across x, flip(false, true) across y and flip(true, true)
        // both; the atlas must hold at least 57 ground regions or these calls throw.
        regions.get(31).flip(false, true);
        regions.get(32).flip(true, true);

        regions.get(37).flip(true, false);
        regions.get(40).flip(true, false);
        regions.get(41).flip(false, true);
        regions.get(42).flip(false, true);
        regions.get(43).flip(true, true);

        regions.get(46).flip(true, false);
        regions.get(49).flip(true, false);
        regions.get(50).flip(false, true);
        regions.get(51).flip(false, true);
        regions.get(52).flip(true, true);

        regions.get(54).flip(true, false);
        regions.get(55).flip(false, true);
        regions.get(56).flip(true, true);
    }

    public TextureAtlas.AtlasRegion getRegion (int id) {
        return regions.get(id);
    }
}
