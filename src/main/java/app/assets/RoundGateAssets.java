/*
 * Fetches all atlas regions named round_gate once when built and returns that same cached array on
 * every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class RoundGateAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public RoundGateAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("round_gate");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
