/*
 * Builds a ping-pong trampoline animation at 1/3 second per frame; with three frames it shows 0,
 * 1, 2, 1 and then repeats, so one cycle lasts 4/3 seconds.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TrampolineAssets {
    private final Animation<TextureRegion> trampolineAnimation;

    public TrampolineAssets(TextureAtlas atlas) {
        trampolineAnimation = new Animation<>(1f/3, atlas.findRegions("trampoline"), Animation.PlayMode.LOOP_PINGPONG);
    }

    public Animation<TextureRegion> getTrampolineAnimation() {
        return trampolineAnimation;
    }
}
