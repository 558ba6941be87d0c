/*
 * Base for tiles that move one tile at a time in a direction. setDirection stores the direction
 * and recomputes the unit deltas that step multiplies by. base is the tile the actor stands on and
 * tip is the tile it moves into; subclasses set tip before calling canMove.
 */
package game.actor;

import app.data.Direction;

public abstract class DirectionalActor extends Tile {

    /**
     * The unit vector of the current direction, with each part -1, 0 or 1. Both stay 0 when
     * direction is null, so step then does nothing.
     */
    private float dx, dy;

    protected float speed;
    protected Direction direction;
    protected Tile tip;
    protected Tile base;
    protected boolean moving;

    public DirectionalActor(float x, float y) {
        super(x, y);
    }

    public DirectionalActor(float x, float y, float offsetX, float offsetY) {
        super(x, y, offsetX, offsetY);
    }

    private void updateDeltas() {
        dx = 0;
        dy = 0;

        if (direction == null) return;

        switch (direction) {
            case LEFT:
                dx = -1;
                break;
            case RIGHT:
                dx = 1;
                break;
            case UP:
                dy = 1;
                break;
            case DOWN:
                dy = -1;
                break;
        }
    }

    /**
     * A distance is given for each axis, and only the axis of the current direction is used:
     * moving LEFT, step(10, 10) moves by (-10, 0).
     */
    public void step(float x, float y) {
        moveBy(x * dx, y * dy);
    }

    public void setBase(Tile base) {
        this.base = base;
    }

    /**
     * No tip means no move. Otherwise both the tile left and the tile entered must allow it.
     */
    protected boolean canMove(Direction direction) {
        if (tip == null) return false;

        // base must be non-null whenever tip is set.
        return base.canInteract(this, direction, true) && tip.canInteract(this, direction, false);
    }

    protected float distanceToBase() {
        // Straight-line distance from the base tile's position. Subclasses compare it with the
        // tile width to tell when a move has finished.
        return (float) Math.sqrt(Math.pow(getX() - base.getX(), 2) + Math.pow(getY() - base.getY(), 2));
    }

    protected void setDirection(Direction direction) {
        this.direction = direction;
        updateDeltas();
    }

    public abstract void launch(Direction direction);
}
