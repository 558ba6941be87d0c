/*
 * Looks up the single "wheel" region once at construction and returns that same region on every
 * call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class WheelAssets {
    private final TextureAtlas.AtlasRegion wheelRegion;

    public WheelAssets(TextureAtlas atlas) {
        wheelRegion = atlas.findRegion("wheel");
    }

    public TextureAtlas.AtlasRegion getWheelRegion() {
        return wheelRegion;
    }
}
