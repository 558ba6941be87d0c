/*
 * Looks up the single leaf region once and returns it on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class LeafAssets {
    private final TextureAtlas.AtlasRegion region;

    public LeafAssets (TextureAtlas atlas) {
        region = atlas.findRegion("leaf");
    }

    public TextureAtlas.AtlasRegion getRegion () {
        return region;
    }
}
