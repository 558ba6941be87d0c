/*
 * Fetches all atlas regions named gate_switch once at construction and returns that same cached
 * array each time it is asked.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GateSwitchAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public GateSwitchAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("gate_switch");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
