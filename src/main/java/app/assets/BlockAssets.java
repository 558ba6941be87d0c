/*
 * Caches the yellow and magenta block regions from the atlas and returns whichever array matches
 * the BlockColor passed in.
 */
package app.assets;

import app.data.BlockColor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class BlockAssets {
    private final Array<TextureAtlas.AtlasRegion> yellowRegions;
    private final Array<TextureAtlas.AtlasRegion> magentaRegions;

    public BlockAssets (TextureAtlas atlas) {
        yellowRegions = atlas.findRegions("block_yellow");
        magentaRegions = atlas.findRegions("block_magenta");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions (BlockColor color) {
        switch (color) {
            case YELLOW:
                return yellowRegions;
            case MAGENTA:
                return magentaRegions;
            default:
                // Any color other than YELLOW or MAGENTA lands here and throws, so callers may
                // only pass those two colors.
                throw new ArrayIndexOutOfBoundsException("AssetBlock - Wrong Color value");
        }
    }
}
