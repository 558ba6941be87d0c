/*
 * Caches the shield regions and mirrors the third and fourth horizontally in the constructor, so
 * at least four regions must exist or get throws.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class ShieldAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public ShieldAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("shield");

        // Flip sides.
        regions.get(2).flip(true, false);
        regions.get(3).flip(true, false);
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
