/*
 * Builds a looping "target" animation at construction with each frame held 1/8 second, so eight
 * frames make one cycle of one second.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TargetAssets {
    private final Animation<TextureRegion> targetAnimation;

    public TargetAssets(TextureAtlas atlas) {
        targetAnimation = new Animation<>(1f / 8, atlas.findRegions("target"), Animation.PlayMode.LOOP);
    }

    public Animation<TextureRegion> getTargetAnimation() {
        return targetAnimation;
    }
}
