/*
 * Loads the "water_decor0" regions once and returns one by position; i must be from zero to the
 * region count minus one.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class WaterDecor0Assets {
    private final Array<TextureAtlas.AtlasRegion> waterDecor0Regions;

    public WaterDecor0Assets(TextureAtlas atlas) {
        waterDecor0Regions = atlas.findRegions("water_decor0");
    }

    public TextureAtlas.AtlasRegion getWaterDecor0Region(int i) {
        return waterDecor0Regions.get(i);
    }
}
