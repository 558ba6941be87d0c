/*
 * Turns the shiny_star regions into a looping animation at fifteen frames a second, about 0.067 s
 * each, built once and shared through the getter.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ShinyStarAnimation {
    private final Animation<TextureRegion> animation;

    public ShinyStarAnimation (TextureAtlas atlas) {
        // Init Animation.
        final float FRAME_DURATION = 1f / 15f;
        animation = new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("shiny_star"),
                Animation.PlayMode.LOOP);
    }

    public Animation<TextureRegion> getAnimation () {
        return animation;
    }
}
