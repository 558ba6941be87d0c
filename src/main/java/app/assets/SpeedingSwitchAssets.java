/*
 * Fetches all atlas regions named speeding_switch once at construction and returns that same
 * cached array on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class SpeedingSwitchAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public SpeedingSwitchAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("speeding_switch");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
