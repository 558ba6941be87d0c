/*
 * Loads the "water" regions once and builds a fresh two-frame array from them on each call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class WaterAssets {
    private final Array<TextureAtlas.AtlasRegion> waterRegions;

    public WaterAssets(TextureAtlas atlas) {
        waterRegions = atlas.findRegions("water");
    }

    /**
     * For i = 2 this gives regions 3 then 0; i + 1 must stay below the region count.
     */
    public Array<TextureAtlas.AtlasRegion> getWaterFrames(int i) {
        Array<TextureAtlas.AtlasRegion> frames = new Array<>(2);
        frames.add(waterRegions.get(i + 1));
        frames.add(waterRegions.get(0));
        return frames;
    }
}
