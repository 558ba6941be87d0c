/*
 * Loads every atlas region named "bomb" once, in atlas index order, and returns that same array to
 * each caller.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class BombAssets {
    private final Array<TextureAtlas.AtlasRegion> bombRegions;

    public BombAssets(TextureAtlas atlas) {
        bombRegions = atlas.findRegions("bomb");
    }

    public Array<TextureAtlas.AtlasRegion> getBombRegions() {
        return bombRegions;
    }
}
