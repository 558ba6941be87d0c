/*
 * Keeps a speed arrow that loops its animation and is drawn rotated to its current direction. It
 * switches a landing player into run mode and launches a colliding player in the arrow's
 * direction. Activation reverses the direction, which changes both the rotation and where players
 * are launched.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An animated arrow tile that makes the player run and
 * launches it in the arrow's direction. Activating it
 * turns the arrow
 */
public class DirectionalArrow extends Tile {

    private float elapsed;
    private Direction direction;
    private final Animation<TextureRegion> animation;
    private final TextureRegion overlay;

    public DirectionalArrow(float x, float y, Direction direction) {
        super(x, y);
        this.direction = direction;
        this.animation = GameAssets.getInstance().speedingAssets.getAnimation();
        // The border is chosen once, from the parity of the direction index. Activate only
        // reverses direction and never chooses it again.
        this.overlay = GameAssets.getInstance().speedingAssets.getBorderRegion(direction.index() % 2);
    }

    @Override
    public int typeId() {
        return 90;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 50 || actor.typeId() == 112;
    }

    @Override
    public void act(float delta) {
        elapsed += delta;
        this.frame = animation.getKeyFrame(elapsed);
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        direction = direction.opposite();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draw only if it is inside the viewport
        if (this.getStage().getCamera().frustum.boundsInFrustum(getX(), getY(), 0f, getWidth(), getHeight(), 0f)) {
            // Rotation is about the tile center, 90 degrees per direction index; for example,
            // index 2 gives 180. The overlay is then drawn unrotated at its own size.
            batch.draw(frame, getX(), getY(), tileSize / 2f, tileSize / 2f, tileSize, tileSize, 1f, 1f, direction.index() * 90f);
            batch.draw(overlay, getX(), getY());
        }
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        if (actor.typeId() == 50)
            actor.launch(direction);
    }

    @Override
    public void onLand(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            if (((Player)actor).getMode() != PlayerState.DRIVE) {
                // A player already running returns early, so no sound replays. A driving player
                // keeps its mode but still hears the sound.
                if (((Player)actor).getMode() == PlayerState.RUN)
                    return;
                ((Player)actor).setMode(PlayerState.RUN);
            }
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.SPEEDING);
        }
    }

    @Override
    public void onHit(DirectionalActor actor) {
        // When actor.tip is another arrow (type 90), run mode is kept, so a chain of arrows does
        // not drop the player back to walking.
        if (actor.typeId() == 50 && ((Player)actor).getMode() != PlayerState.DRIVE
                                 && actor.tip.typeId() != 90)
            ((Player)actor).setMode(PlayerState.WALK);
    }
}
