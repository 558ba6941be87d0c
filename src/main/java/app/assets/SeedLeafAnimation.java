/*
 * Builds one animation from the seed_leaf regions at a third of a second per frame; it plays once
 * and holds its last frame, and the getter shares that instance.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SeedLeafAnimation {
    private final Animation<TextureRegion> animation;

    public SeedLeafAnimation (TextureAtlas atlas) {
        // Init Animation.
        final float FRAME_DURATION = 1f / 3f;
        animation = new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("seed_leaf"),
                Animation.PlayMode.NORMAL);
    }

    public Animation<TextureRegion> getAnimation () {
        return animation;
    }
}
