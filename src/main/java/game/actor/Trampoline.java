/*
 * Animated trampoline that launches a non-driving player into FLY mode once the rocket has been
 * collected. canInteract keeps the player out until GameState reports the rocket, and it always
 * blocks every other type. Touching it earlier only shows the rocket icon. On collision the player
 * is set to FLY, relaunched in its current direction and a sound plays.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Trampoline extends Tile {
    private float stateTime;
    private final Animation<TextureRegion> animation;

    public Trampoline(float x, float y) {
        super(x, y);
        this.animation = GameAssets.getInstance().trampolineAssets.getTrampolineAnimation();
    }

    @Override
    public int typeId() {
        return 96;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        // Only a player that is not driving may enter, and only once the rocket is collected.
        if (other.typeId() != 50) return false;
        // The cast is valid because only type 50 reaches this line.
        if (((Player)other).getMode() == PlayerState.DRIVE) return false;
        return GameState.getInstance().hasRocket();
    }

    @Override
    public void act(float delta) {
        // The animation clock runs from creation and is never reset here.
        stateTime += delta;
        frame = animation.getKeyFrame(stateTime);
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onTouch(DirectionalActor other) {
        if (other.typeId() == 50) {
            Player player = (Player)other;
            if (player.getMode() == PlayerState.DRIVE) return;
            // Before the rocket is collected, touching only shows the rocket icon; it never
            // launches.
            if (!GameState.getInstance().hasRocket())
                player.showItemIcon(82, null);
        }
    }

    @Override
    public void onCollide(DirectionalActor other) {
        if (other.typeId() == 50) {
            Player player = (Player)other;
            if (player.getMode() == PlayerState.DRIVE) return;
            // The rocket is not checked again here, because canInteract already requires it. The
            // mode is set to FLY before the relaunch in the player's current direction.
            player.setMode(PlayerState.FLY);
            other.launch(other.direction);
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.TRAMPOLINE);
        }
    }
}
