/*
 * Fetches all atlas regions named gem once when built and returns that same cached array on every
 * call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GemAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public GemAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("gem");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
