/*
 * Wraps the "tide" regions in one looping animation at 0.1 seconds per frame; callers share the
 * instance, and each passes its own state time to pick a frame.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TideAssets {
    private final Animation<TextureRegion> tideAnimation;

    public TideAssets(TextureAtlas atlas) {
        tideAnimation = new Animation<>(1f/10, atlas.findRegions("tide"), Animation.PlayMode.LOOP);
    }

    public Animation<TextureRegion> getTideAnimation() {
        return tideAnimation;
    }
}
