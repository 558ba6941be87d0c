/*
 * Holds the key regions in atlas order and picks one by the BlockColor's index, so the color
 * indexes and atlas order must line up.
 */
package app.assets;

import app.data.BlockColor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class KeyAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public KeyAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("key");
    }

    public TextureAtlas.AtlasRegion getRegion (BlockColor color) {
        return regions.get(color.getIndex());
    }
}
