/*
 * Builds one looping animation from the "cannon_fire" regions at construction, showing each frame
 * for 1/10 second, and shares that one animation with every caller.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CannonFireAssets {
    private final Animation<TextureRegion> cannonFireAnimation;

    public CannonFireAssets(TextureAtlas atlas) {
        cannonFireAnimation = new Animation<>(1f/10, atlas.findRegions("cannon_fire"), Animation.PlayMode.LOOP);
    }

    public Animation<TextureRegion> getCannonFireAnimation() {
        return cannonFireAnimation;
    }
}
