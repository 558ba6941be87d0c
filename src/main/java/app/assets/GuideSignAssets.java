/*
 * Caches the guide_sign regions from the atlas; getRegion returns one by its position and throws
 * if the id is past the end.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GuideSignAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public GuideSignAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("guide_sign");
    }

    public TextureAtlas.AtlasRegion getRegion (int id) {
        return regions.get(id);
    }
}
