/*
 * Looks up the single iron_boot region once and returns it on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class IronBootAssets {
    private final TextureAtlas.AtlasRegion region;

    public IronBootAssets (TextureAtlas atlas) {
        region = atlas.findRegion("iron_boot");
    }

    public TextureAtlas.AtlasRegion getRegion () {
        return region;
    }
}
