package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import app.data.BlockColor;

public class FlowerAssets {
    private final Array<TextureAtlas.AtlasRegion> flowerRegions;

    public FlowerAssets(TextureAtlas atlas) {
        flowerRegions = atlas.findRegions("flower");
    }

    public TextureAtlas.AtlasRegion getFlowerRegion(BlockColor color) {
        // color.getIndex() must be below the number of "flower" regions, or get throws.
        return flowerRegions.get(color.getIndex());
    }
}
