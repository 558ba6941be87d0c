/*
 * Loads the "water_decor1" regions once and returns one by position; i must be from zero to the
 * region count minus one.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class WaterDecor1Assets {
    private final Array<TextureAtlas.AtlasRegion> waterDecor1Regions;

    public WaterDecor1Assets(TextureAtlas atlas) {
        waterDecor1Regions = atlas.findRegions("water_decor1");
    }

    public TextureAtlas.AtlasRegion getWaterDecor1Region(int i) {
        return waterDecor1Regions.get(i);
    }
}
