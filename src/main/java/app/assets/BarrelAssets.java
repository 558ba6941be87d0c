/*
 * Looks up all atlas regions named barrel once when built and hands the same cached array to every
 * caller.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class BarrelAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public BarrelAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("barrel");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
