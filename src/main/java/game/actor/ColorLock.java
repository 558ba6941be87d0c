/*
 * A coloured lock tile that blocks movement until GameState holds the key of the same colour. Only
 * a type 50 actor, cast to Player, can pass, and only when it is not in DRIVE mode and the key is
 * held. Landing on the lock then hides it and plays the lock sound.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.BlockColor;
import app.data.Direction;
import app.progress.GameState;

public class ColorLock extends Tile {

    private BlockColor color;

    public ColorLock(float x, float y, BlockColor color) {
        super(x, y);
        this.color = color;
        frame = GameAssets.getInstance().lockAssets.getRegion(color);
    }

    @Override
    public int typeId() {
        return 77;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        if (actor.typeId() == 50) {
            if (((Player) actor).getMode() == PlayerState.DRIVE) {
                return false;
            } else {
                return GameState.getInstance().hasKey(color);
            }
        } else {
            // Every other actor type is blocked, whatever keys have been collected.
            return false;
        }
    }

    @Override
    public int layer() {
        return 1;
    }

    /**
     * Touching before the colour is collected only shows the key icon, and the lock still
     * blocks.
     */
    @Override
    public void onTouch(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            Player player = (Player) actor;
            if (player.getMode() != PlayerState.DRIVE && !GameState.getInstance().hasKey(color)) {
                // Passes 75, which is the ColorPickup type id, along with this lock's colour.
                player.showItemIcon(75, color);
            }
        }
    }

    @Override
    public void onLand(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            Player player = (Player) actor;
            if (player.getMode() != PlayerState.DRIVE && GameState.getInstance().hasKey(color)) {
                // Hiding the lock is the only state change here. canInteract still checks the key
                // on each later move.
                setVisible(false);
                AudioManager.getInstance().playSound(SoundEffect.LOCK);
            }
        }
    }
}
