/*
 * A gem tile with two states. On frame 1 a driving player breaks it open to frame 0 with a
 * glass-break sound. On frame 0 a non-driving player who steps on it collects it, which lowers the
 * gem count in GameState. The gem that brings the count to zero activates the shared static target
 * tile. The tile under the gem, found with hitAt(0), decides whether a non-driving player may
 * enter, and sliding rules apply when that tile has the SkateBoard id 73.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.Direction;
import app.progress.GameState;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Vehicle extends Tile {

    /**
     * Static single slot. setTarget must be called before openTarget, or the target is null.
     */
    private static Tile target;

    /**
     * The constructor's i picks the starting frame, and only index 1 is treated as the unbroken
     * state.
     */
    private final Array<TextureAtlas.AtlasRegion> frames = GameAssets.getInstance().gemAssets.getRegions();
    private int frameIndex;

    public Vehicle(float x, float y, int i) {
        super(x, y);
        frameIndex = i;
        frame = frames.get(frameIndex);
    }

    public static void setTarget(Tile tile) {
        target = tile;
    }

    public static void openTarget() {
        target.activate();
    }

    @Override
    public int typeId() {
        return 69;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        if (type == 50) {
            if (((Player) actor).getMode() == PlayerState.DRIVE) {
                return true;
            } else {
                if (frameIndex == 1) {
                    return false;
                } else {
                    // On frame 0, a player that is not driving may enter only if the tile
                    // underneath allows it.
                    return hitAt(0).canInteract(actor, direction, leaving);
                }
            }
        } else if (type == 55 || type == 112) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void activate() {
        // Only moves from frame 1 to frame 0; activating a frame-0 tile has no effect.
        if (frameIndex == 1) {
            frameIndex = 0;
            frame = frames.get(frameIndex);
        }
    }

    @Override
    public void onStep(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            if (frameIndex == 1) {
                if (((Player) actor).getMode() == PlayerState.DRIVE) {
                    // A driving player breaks a frame-1 tile open but does not collect it;
                    // collecting needs a later step outside DRIVE mode.
                    activate();
                    AudioManager.getInstance().playSound(SoundEffect.GLASS_BREAK);
                }
            } else {
                // Driving over an open gem leaves it in place.
                if (((Player) actor).getMode() == PlayerState.DRIVE) return;

                setVisible(false);
                GameState.getInstance().removeGem();

                // The last gem collected opens the target, with a different sound.
                if (GameState.getInstance().getGemsLeft() == 0) {
                    openTarget();
                    AudioManager.getInstance().playSound(SoundEffect.ALL_GEMS);
                } else {
                    AudioManager.getInstance().playSound(SoundEffect.COLLECT_GEM);
                }
            }
        }
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            // When the gem lies on a SkateBoard, a driving player is launched on in its current
            // direction.
            if (((Player) actor).getMode() == PlayerState.DRIVE && hitAt(0).typeId() == 73) {
                actor.launch(actor.direction);
            }
        }
    }

    @Override
    public void onLand(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            Player player = (Player) actor;
            // Does the same mode change as SkateBoard.onLand for a gem lying on a SkateBoard, but
            // plays no sound.
            if (player.getMode() != PlayerState.DRIVE && player.getMode() != PlayerState.SKATE && hitAt(0).typeId() == 73) {
                player.setMode(PlayerState.SKATE);
            }
        }
    }

    @Override
    public void onHit(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            Player player = (Player) actor;
            // Moving onto a tile that is not a SkateBoard returns a player in any mode other than
            // DRIVE or WALK to WALK.
            if (player.getMode() != PlayerState.DRIVE && actor.tip.typeId() != 73 && player.getMode() != PlayerState.WALK) {
                player.setMode(PlayerState.WALK);
            }
        }
    }
}
