/*
 * Fetches the "cannon" region from the atlas once, at construction, and returns that same region
 * to every caller.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class CannonAssets {
    private final TextureAtlas.AtlasRegion cannonRegion;

    public CannonAssets(TextureAtlas atlas) {
        cannonRegion = atlas.findRegion("cannon");
    }

    public TextureAtlas.AtlasRegion getCannonRegion() {
        return cannonRegion;
    }
}
