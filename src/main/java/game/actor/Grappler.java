/*
 * A platform tile that slides one tile in a direction when a type 50 actor collides with it, and
 * while carrying it moves the player reference along too. launch marks the destination tile solid
 * and starts the move. act then advances the position each frame until the distance from the old
 * base reaches one tile width. At that point it snaps to the destination, makes it the new base
 * and calls its onCollide. Every tile in the shared static registry is then activated, which calls
 * onCollide again on the type 94 or 104 tile under any resting grappler.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.Direction;
import app.progress.GameState;

import com.badlogic.gdx.utils.Array;

public class Grappler extends DirectionalActor {

    /**
     * Shared by all instances and kept until clearRegistry is called. Every registered tile is
     * activated after any grappler finishes a move.
     */
    private static Array<Tile> registry = new Array<Tile>();

    private boolean carrying;
    private final float baseSpeed;

    public Grappler(float x, float y, Tile siblingTile) {
        super(x, y);
        base = siblingTile;
        frame = GameAssets.getInstance().leafAssets.getRegion();
        // Moves three tile widths per second of delta. updateSpeed doubles this when the move
        // starts from a type 104 tile.
        baseSpeed = getWidth() * 3;
        speed = baseSpeed;
        moving = false;
        direction = null;
        carrying = false;
    }

    public static void register(Tile tile) {
        registry.add(tile);
    }

    public static void clearRegistry() {
        registry.clear();
    }

    public static void advanceAll() {
        for (Tile tile : registry) {
            tile.activate();
        }
    }

    private void updateSpeed() {
        if (base.typeId() == 104) {
            speed = baseSpeed * 2;
        } else {
            speed = baseSpeed;
        }
    }

    @Override
    public int typeId() {
        return 76;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        if (type == 50) {
            if (((Player) actor).getMode() == PlayerState.DRIVE) {
                return false;
            } else {
                // A player that is not driving may step on only while the grappler is still.
                return !moving;
            }
        } else if (type == 112) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void act(float delta) {
        if (moving) {
            // step only uses the axis of the current direction, so the same distance can be passed
            // for both axes.
            step(speed * delta, speed * delta);

            if (carrying) {
                player.step(speed * delta, speed * delta);
            }

            // The last frame can overshoot, so the position is snapped to the tip tile to keep it
            // on the grid.
            if (distanceToBase() >= getWidth()) {
                setPosition(tip.getX(), tip.getY());

                if (carrying) {
                    player.setPosition(tip.getX(), tip.getY());
                }

                moving = false;
                // The tip was marked solid when the move began, and it is released here now that
                // the grappler occupies it.
                tip.solid = false;
                base = tip;
                base.onCollide(this);
                // Every registered tile is activated after each completed move, including this
                // grappler if it is registered.
                advanceAll();
            }
        }
    }

    @Override
    public void activate() {
        // Only a resting grappler on a type 94 or 104 tile calls onCollide on that tile again;
        // every other activation is ignored.
        if (!moving && (base.typeId() == 94 || base.typeId() == 104)) {
            base.onCollide(this);
        }
    }

    @Override
    public void launch(Direction direction) {
        if (!moving) {
            // tip is recomputed before canMove, which returns false when there is no tile in that
            // direction.
            tip = base.tileTowards(direction);

            if (canMove(direction)) {
                tip.solid = true;
                setDirection(direction);

                // A carried player is locked to the grappler's direction, and one step is
                // counted for each move.
                if (carrying) {
                    player.setBlocked(true);
                    player.setDirection(this.direction);
                    GameState.getInstance().addStep();
                }

                updateSpeed();
                moving = true;
            } else if (carrying) {
                // If the move is refused while carrying, the carried player is unblocked so it can
                // move on its own.
                player.setBlocked(false);
            }
        }
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            // The grappler moves in the direction the colliding actor was heading.
            launch(actor.direction);
        }
    }

    @Override
    public void onLand(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            carrying = true;
            AudioManager.getInstance().playSound(SoundEffect.LEAF);
        }
    }

    @Override
    public void onHit(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            // After this, later moves no longer drag the player along.
            carrying = false;
        }
    }
}
