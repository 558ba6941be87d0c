/*
 * Looks up the single start region once and returns it on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class StartAssets {
    private final TextureAtlas.AtlasRegion region;

    public StartAssets (TextureAtlas atlas) {
        region = atlas.findRegion("start");
    }

    public TextureAtlas.AtlasRegion getRegion () {
        return region;
    }
}
