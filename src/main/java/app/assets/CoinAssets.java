/*
 * Turns the "coin" regions into one looping animation at 15 frames per second; with six frames,
 * for example, one full loop takes 0.4 seconds.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CoinAssets {
    private final Animation<TextureRegion> coinAnimation;

    public CoinAssets(TextureAtlas atlas) {
        coinAnimation = new Animation<>(1f/15, atlas.findRegions("coin"), Animation.PlayMode.LOOP);
    }

    public Animation<TextureRegion> getCoinAnimation() {
        return coinAnimation;
    }
}
