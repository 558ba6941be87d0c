package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import app.data.Direction;

/** Fan animations for four directions */
public class FanAssets {
    private final Array<Animation<TextureRegion>> fanAnimations;

    public FanAssets(TextureAtlas atlas) {
        // The add order up, left, down, right must match the indices Direction.index returns, or
        // the wrong fan is drawn.
        fanAnimations = new Array<>(4);
        // Every direction runs at fifteen frames per second.
        fanAnimations.add(new Animation<>(1f/15, atlas.findRegions("fan_up"), Animation.PlayMode.LOOP));
        fanAnimations.add(new Animation<>(1f/15, atlas.findRegions("fan_left"), Animation.PlayMode.LOOP));
        fanAnimations.add(new Animation<>(1f/15, atlas.findRegions("fan_down"), Animation.PlayMode.LOOP));
        fanAnimations.add(new Animation<>(1f/15, atlas.findRegions("fan_right"), Animation.PlayMode.LOOP));
    }

    public Animation<TextureRegion> getFanAnimation(Direction d) {
        return fanAnimations.get(d.index());
    }
}
