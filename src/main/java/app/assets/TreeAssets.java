/*
 * Loads the "tree" regions once and returns one by position i, which must be below the region
 * count or get throws.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class TreeAssets {
    private final Array<TextureAtlas.AtlasRegion> treeRegions;

    public TreeAssets(TextureAtlas atlas) {
        treeRegions = atlas.findRegions("tree");
    }

    public TextureAtlas.AtlasRegion getTreeRegion(int i) {
        return treeRegions.get(i);
    }
}
