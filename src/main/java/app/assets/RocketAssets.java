/*
 * Looks up the single rocket region once and returns it on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class RocketAssets {
    private final TextureAtlas.AtlasRegion region;

    public RocketAssets (TextureAtlas atlas) {
        region = atlas.findRegion("rocket");
    }

    public TextureAtlas.AtlasRegion getRegion () {
        return region;
    }
}
