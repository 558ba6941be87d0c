/*
 * Fetches all atlas regions named mushroom once at construction and returns that same cached array
 * on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class MushroomAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public MushroomAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("mushroom");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
