/*
 * Makes one looping "wave" animation with each frame held 1/3 second, so four frames would take
 * 4/3 seconds per loop, and shares it with all callers.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WaveAssets {
    private final Animation<TextureRegion> waveAnimation;

    public WaveAssets(TextureAtlas atlas) {
        waveAnimation = new Animation<>(1f/3, atlas.findRegions("wave"), Animation.PlayMode.LOOP);
    }

    public Animation<TextureRegion> getWaveAnimation() {
        return waveAnimation;
    }
}
