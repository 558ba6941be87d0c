/*
 * Coloured block on layer 2 that slides exactly one tile per launch. launch takes the neighbouring
 * tile as tip, marks it solid and starts moving. act then steps toward it, snaps onto it after one
 * tile width, clears the tip's solid flag and notifies all radio-linked tiles. Finally it calls
 * base.onCollide, which may launch the block again.
 */
package game.actor;

import app.data.BlockColor;
import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.utils.Array;

public class MovingBlock extends DirectionalActor {

    /**
     * The list is static and shared by all blocks, so links persist until clearLinks runs.
     */
    private static Array<Tile> linked = new Array<>();

    private BlockColor color;

    public MovingBlock(float x, float y, BlockColor color) {
        super(x, y);

        this.color = color;

        frame = GameAssets.getInstance().flowerAssets.getFlowerRegion(color);

        // Speed in units per second. For example, with 64-unit tiles it is 192, so a one-tile move
        // takes about a third of a second.
        speed = 3 * getWidth();

        moving = false;
        direction = null;
    }

    public static void radioLink(Tile tile) {
        linked.add(tile);
    }

    public static void clearLinks() {
        linked.clear();
    }

    public static void notifyLinked() {
        for (Tile tile : linked) tile.activate();
    }


    @Override
    public int typeId() { return 65; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {

        int eId = entity.typeId();
        if (eId == 50) {
            Player player = (Player) entity;
            // A player interacts only outside DRIVE mode and only while the block is at rest.
            return player.getMode() != PlayerState.DRIVE && !moving;
        }
        if (eId == 112)
            return true;

        return false;
    }

    @Override
    public void act(float delta) {
        if (moving) {
            float step = speed * delta;
            step(step, step);

            // Arrival is judged by distance from base, so the last step can overshoot; setPosition
            // then snaps exactly onto the tip.
            if (distanceToBase() >= getWidth()) {
                setPosition(tip.getX(), tip.getY());
                moving = false;
                // Releases the reservation made in launch so that other actors can enter the tip.
                tip.solid = false;

                notifyLinked();
                // base reacts only after moving is false, so a launch it triggers is not
                // ignored.
                base.onCollide(this);
            }
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void onPush(Direction dir) {
        activate();
    }

    @Override
    public void activate() {
        if (!moving) {
            base = hitAt(1);
            // Only a DirectionalDoor under a resting block launches it on activate or push; any
            // other tile leaves it still.
            if (base.typeId() == 106) {
                DirectionalDoor door = (DirectionalDoor) base;
                launch(door.getDirection());
            }
        }
    }

    @Override
    public void launch(Direction dir) {
        if (!moving) {
            // The tip is computed even if the move is refused; it becomes solid only when canMove
            // allows the move.
            tip = base.tileTowards(dir);

            if (canMove(dir)) {
                tip.solid = true;
                setDirection(dir);
                moving = true;
            }
        }
    }

    public BlockColor getBlockColor() {
        return color;
    }

}
