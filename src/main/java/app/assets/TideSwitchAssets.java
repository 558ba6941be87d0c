/*
 * Loads the "tide_switch" regions once in atlas index order and returns that same array, not a
 * copy, to each caller.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class TideSwitchAssets {
    private final Array<TextureAtlas.AtlasRegion> tideSwitchRegions;

    public TideSwitchAssets(TextureAtlas atlas) {
        tideSwitchRegions = atlas.findRegions("tide_switch");
    }

    public Array<TextureAtlas.AtlasRegion> getTideSwitchRegions() {
        return tideSwitchRegions;
    }
}
