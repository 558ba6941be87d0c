/*
 * Collects every atlas region named "sky" once, when built, and hands them out by position, so an
 * id is a region's place in the order the atlas returns.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class SkyAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public SkyAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("sky");
    }

    /**
     * The id is the position in the regions array; an id out of range throws.
     */
    public TextureAtlas.AtlasRegion getRegion (int id) {
        return regions.get(id);
    }
}
