/*
 * Builds a "wooden_plank" animation that plays once at 1/7 second per frame and then stays on its
 * last frame, since NORMAL mode does not loop.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WoodenPlankAssets {
    private final Animation<TextureRegion> woodenPlankAnimation;

    public WoodenPlankAssets(TextureAtlas atlas) {
        woodenPlankAnimation = new Animation<>(1f/7, atlas.findRegions("wooden_plank"), Animation.PlayMode.NORMAL);
    }

    public Animation<TextureRegion> getWoodenPlankAnimation() {
        return woodenPlankAnimation;
    }
}
