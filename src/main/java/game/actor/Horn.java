/*
 * A two-state tile that switches a player between WALK and DRIVE modes. A player that is already
 * driving is set to WALK, launched back the way it came, and the horn flips frame. A player that
 * is not driving and collides with a frame-1 horn while holding the wheel is set to DRIVE. The
 * horn then flips to frame 0 and plays the horn sound.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.Direction;
import app.progress.GameState;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Horn extends Tile {

    /**
     * The frames come from a shared asset array, and frameIndex picks between the first two.
     */
    private final Array<TextureAtlas.AtlasRegion> frames = GameAssets.getInstance().parkingPointAssets.getRegions();
    private int frameIndex;

    public Horn(float x, float y, int i) {
        super(x, y);
        frameIndex = i;
        frame = frames.get(frameIndex);
    }

    @Override
    public int typeId() {
        return 115;
    }

    /**
     * Frame 0 lets types 50 and 112 pass. Frame 1 blocks them, except type 50 once the wheel is
     * collected.
     */
    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        if (type == 50) {
            return frameIndex == 0 || GameState.getInstance().hasWheel();
        } else if (type == 112) {
            return frameIndex == 0;
        } else {
            return false;
        }
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Alternates between 0 and 1: 1 becomes 2 % 2 = 0.
        frameIndex = ++frameIndex % 2;
        frame = frames.get(frameIndex);
    }

    @Override
    public void onTouch(DirectionalActor actor) {
        // Touching a frame-1 horn before the wheel is collected only shows the wheel icon.
        if (actor.typeId() == 50 && frameIndex == 1 && !GameState.getInstance().hasWheel()) {
            ((Player) actor).showItemIcon(116, null);
        }
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        if (actor instanceof Player) {
            Player player = (Player) actor;
            if (player.getMode() == PlayerState.DRIVE) {
                player.setMode(PlayerState.WALK);
                // The player is relaunched in the opposite direction before activate, so the
                // horn's frame flips after the player has been sent back.
                actor.launch(actor.direction.opposite());
                activate();
            } else if (frameIndex == 1) {
                if (GameState.getInstance().hasWheel()) {
                    player.setMode(PlayerState.DRIVE);
                    activate();
                    AudioManager.getInstance().playSound(SoundEffect.HORN);
                }
            }
        }
    }
}
