/*
 * Keeps the "crystal" regions found at construction, in atlas index order, and returns that same
 * array on each call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class CrystalAssets {
    private final Array<TextureAtlas.AtlasRegion> crystalRegions;

    public CrystalAssets(TextureAtlas atlas) {
        crystalRegions = atlas.findRegions("crystal");
    }

    public Array<TextureAtlas.AtlasRegion> getCrystalRegions() {
        return crystalRegions;
    }
}
