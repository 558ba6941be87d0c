/*
 * A block (type 55, layer 2) that a kicking player sends one tile along a direction. The
 * Launcher's onTouch puts a player holding the boot into KICK and blocks them. When the kick
 * animation ends, the player's act calls onPush, which runs launch. If the move is allowed, act
 * slides the block, tells the old base at 70% of a width, and on arrival snaps it to the tip and
 * makes the tip the new base. It then unblocks the shared Tile.player.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;

public class Launcher extends DirectionalActor {
    /**
     * 0 until base.onExit has fired for the current move, then 1; it returns to 0 on arrival.
     */
    private int state;

    public Launcher(float x, float y) {
        super(x, y);
        this.frame = GameAssets.getInstance().boxAssets.getBoxRegion();
        // Three widths per second, so one move lasts about a third of a second.
        this.speed = this.getWidth() * 3f;
        this.moving = false;
        this.direction = null;
    }

    @Override
    public int typeId() {
        return 55;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        return false;
    }

    @Override
    public void act(float delta) {
        if (moving) {
            step(speed * delta, speed * delta);
            if (state == 0 && distanceToBase() >= this.getWidth() * 0.7f) {
                state = 1;
                base.onExit(this);
            } else if (distanceToBase() >= this.getWidth()) {
                // Snapping removes the last frame's overshoot past the target tile.
                setPosition(tip.getX(), tip.getY());
                moving = false;
                state = 0;
                tip.onCollide(this);
                base = tip;
                Tile.player.setBlocked(false);
            }
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void onPush(Direction d) {
        if (!moving) {
            launch(d);
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.BOX);
        }
    }

    @Override
    public void launch(Direction d) {
        if (!moving) {
            tip = base.tileTowards(d);
            if (canMove(d)) {
                setDirection(d);
                moving = true;
                base.onEnterArea(this);
            } else {
                // A refused launch still unblocks the player, who was blocked by the kick, so they
                // are not left stuck.
                Tile.player.setBlocked(false);
            }
        }
    }

    @Override
    public void onTouch(DirectionalActor e) {
        if (e.typeId() == 50) {
            Player p = (Player) e;
            if (p.getMode() == PlayerState.DRIVE) return;
            if (GameState.getInstance().hasBoot()) {
                p.setBlocked(true);
                p.setMode(PlayerState.KICK);
            } else if (GameState.getInstance().isBootInLevel()) {
                // Without the boot, shows the type-74 icon, but only when the boot is somewhere in
                // the level.
                p.showItemIcon(74, null);
            }
        }
    }
}
