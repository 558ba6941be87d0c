/*
 * Caches the brown and gray pillar regions from the atlas and returns the array that matches the
 * BlockColor passed in.
 */
package app.assets;

import app.data.BlockColor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class PillarAssets {
    private final Array<TextureAtlas.AtlasRegion> brownRegions;
    private final Array<TextureAtlas.AtlasRegion> grayRegions;

    public PillarAssets (TextureAtlas atlas) {
        brownRegions = atlas.findRegions("pillar_brown");
        grayRegions = atlas.findRegions("pillar_gray");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions (BlockColor color) {
        switch (color) {
            case BROWN:
                return brownRegions;
            case GRAY:
                return grayRegions;
            default:
                // Any color other than BROWN or GRAY lands here and throws, so callers may pass
                // only those two colors.
                throw new ArrayIndexOutOfBoundsException("AssetPillar - Wrong Color value");
        }
    }
    
}
