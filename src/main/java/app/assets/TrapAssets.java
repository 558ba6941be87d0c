/*
 * Collects the "trap" regions once, ordered by atlas index, and returns the shared array itself to
 * every caller.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class TrapAssets {
    private final Array<TextureAtlas.AtlasRegion> trapRegions;

    public TrapAssets(TextureAtlas atlas) {
        trapRegions = atlas.findRegions("trap");
    }

    public Array<TextureAtlas.AtlasRegion> getTrapRegions() {
        return trapRegions;
    }
}
