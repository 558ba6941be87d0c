/*
 * Fetches every "crack" region once, ordered by atlas index, and returns the shared array itself
 * to callers.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class CrackAssets {
    private final Array<TextureAtlas.AtlasRegion> crackRegions;

    public CrackAssets(TextureAtlas atlas) {
        crackRegions = atlas.findRegions("crack");
    }

    public Array<TextureAtlas.AtlasRegion> getCrackRegions() {
        return crackRegions;
    }
}
