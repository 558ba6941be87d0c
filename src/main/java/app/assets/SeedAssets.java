/*
 * Looks up the single seed region once and returns it on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SeedAssets {
    private final TextureAtlas.AtlasRegion region;

    public SeedAssets (TextureAtlas atlas) {
        region = atlas.findRegion("seed");
    }

    public TextureAtlas.AtlasRegion getRegion () {
        return region;
    }
}
