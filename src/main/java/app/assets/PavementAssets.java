/*
 * Caches the pavement regions from the atlas; getRegion returns one by position and throws if the
 * id is past the end.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class PavementAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public PavementAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("pavement");
    }

    public TextureAtlas.AtlasRegion getRegion (int id) {
        return regions.get(id);
    }
}
