package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class BorderAssets {
    private final Array<TextureAtlas.AtlasRegion> borderRegions;

    public BorderAssets(TextureAtlas atlas) {
        // Needs at least twelve "border" regions; flip toggles, so flipping any index twice here
        // would undo it.
        borderRegions = atlas.findRegions("border");
        // some regions are mirrored once at load time so they can be drawn as other border pieces
        borderRegions.get(2).flip(true, false);
        borderRegions.get(4).flip(true, false);

        borderRegions.get(5).flip(false, true);
        borderRegions.get(6).flip(false, true);

        borderRegions.get(7).flip(true, true);

        borderRegions.get(9).flip(true, false);
        borderRegions.get(10).flip(false, true);

        borderRegions.get(11).flip(true, true);
    }

    /**
     * Returns the region with its load-time flip applied; i must be below the region count.
     */
    public TextureAtlas.AtlasRegion getBorderRegion(int i) {
        return borderRegions.get(i);
    }
}
