/*
 * Fetches all atlas regions named gate once when built and returns that same cached array on every
 * call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GateAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public GateAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("gate");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
