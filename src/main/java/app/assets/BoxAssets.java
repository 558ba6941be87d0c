/*
 * Looks up the single "box" atlas region once, when the object is built, and returns that same
 * region on each call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class BoxAssets {
    private final TextureAtlas.AtlasRegion boxRegion;

    public BoxAssets(TextureAtlas atlas) {
        boxRegion = atlas.findRegion("box");
    }

    public TextureAtlas.AtlasRegion getBoxRegion() {
        return boxRegion;
    }
}
