/*
 * Runs a barrel through three states: idle on its first frame, breaking after a push, and done
 * once the animation ends, when it hides and unblocks the player. onTouch is the player-facing
 * entry. A non-driving player with the boot is blocked and put into kick mode. One without it sees
 * an item icon only if the boot is in the level. onPush starts the break, and act advances it each
 * frame and clears the block that onTouch set.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A barrel that plays its breaking animation once pushed and
 * hides itself when it is done. A player touching it kicks it
 * once the iron boot is collected
 */
public class Barrel extends Tile {

    private float elapsed;
    /**
     * 0 is idle, 1 breaking, 2 broken. State 2 matches no case in act, so the last frame stays
     * while the actor is hidden.
     */
    private int state = 0;
    private final Animation<TextureRegion> animation;

    public Barrel(float x, float y) {
        super(x, y);
        // NORMAL play mode runs the animation once. At 0.1 s per region, a strip of 5 regions
        // would finish after 0.5 s.
        this.animation = new Animation<>(0.1f, GameAssets.getInstance().barrelAssets.getRegions(), Animation.PlayMode.NORMAL);
    }

    @Override
    public int typeId() {
        return 51;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return false;
    }

    @Override
    public void act(float delta) {
        switch (state) {
            case 0: // Idle
                frame = animation.getKeyFrame(0);
                break;
            case 1: // Breaking
                elapsed += delta;
                frame = animation.getKeyFrame(elapsed);
                if (animation.isAnimationFinished(elapsed)) {
                    state = 2;
                    setVisible(false);
                    player.setBlocked(false);
                }
                break;
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void onPush(Direction direction) {
        // Only an idle barrel reacts, so repeated pushes neither restart the animation nor replay
        // the sound.
        if (state == 0) {
            state = 1;  // Start breaking
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.BARREL);
        }
    }

    @Override
    public void onTouch(DirectionalActor actor) {
        if (actor.typeId() == 50 && ((Player)actor).getMode() != PlayerState.DRIVE) {
            if (GameState.getInstance().hasBoot()) {
                ((Player)actor).setBlocked(true);
                ((Player)actor).setMode(PlayerState.KICK);
            } else if (GameState.getInstance().isBootInLevel())
                ((Player)actor).showItemIcon(74, null);
        }
    }
}
