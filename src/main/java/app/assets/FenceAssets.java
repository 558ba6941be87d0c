/*
 * Loads the "fence" regions once and returns the one at position i, which must be below the region
 * count or get throws.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class FenceAssets {
    private final Array<TextureAtlas.AtlasRegion> fenceRegions;

    public FenceAssets(TextureAtlas atlas) {
        fenceRegions = atlas.findRegions("fence");
    }

    public TextureAtlas.AtlasRegion getFenceRegion(int i) {
        return fenceRegions.get(i);
    }
}
