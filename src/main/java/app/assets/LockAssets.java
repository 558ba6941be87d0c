/*
 * Holds the lock regions in atlas order and picks one by the BlockColor's index, so the color
 * indexes and atlas order must match.
 */
package app.assets;

import app.data.BlockColor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class LockAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public LockAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("lock");
    }

    public TextureAtlas.AtlasRegion getRegion (BlockColor color) {
        return regions.get(color.getIndex());
    }
}
