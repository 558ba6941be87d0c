/*
 * A sliding tile drawn from the ice atlas. A type 50 actor landing on it switches to SKATE mode
 * unless it is already skating or driving. A type 50 actor colliding with it is launched on in the
 * same direction. Moving onto any tile other than type 73 returns a non-driving player to WALK.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.Direction;

public class SkateBoard extends Tile {

    public SkateBoard(float x, float y, int i) {
        super(x, y);
        frame = GameAssets.getInstance().iceAssets.getRegion(i);
    }

    @Override
    public int typeId() {
        return 73;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        return type == 50 || type == 112;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            // Relaunching in the actor's current direction makes it carry on over the next tile.
            actor.launch(actor.direction);
        }
    }

    @Override
    public void onLand(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            Player player = (Player) actor;
            // The skate sound plays only when the mode actually changes to SKATE.
            if (player.getMode() == PlayerState.SKATE || player.getMode() == PlayerState.DRIVE) {
                return;
            } else if (player.getMode() != PlayerState.DRIVE) {
                player.setMode(PlayerState.SKATE);
            }
            AudioManager.getInstance().playSound(SoundEffect.SKATE);
        }
    }

    @Override
    public void onHit(DirectionalActor actor) {
        // tip is the tile being moved into, and 73 is this class's own type id, so sliding onto
        // another SkateBoard keeps SKATE mode.
        if (actor.typeId() == 50 && actor.tip.typeId() != 73) {
            Player player = ((Player) actor);
            if (player.getMode() != PlayerState.DRIVE) {
                player.setMode(PlayerState.WALK);
            }
        }
    }
}
