/*
 * Maps drag gestures to a Direction on the GameView while the drag lasts, and clears the direction
 * when the drag ends.
 */
package app.input;

import app.data.Direction;
import app.progress.GameView;

import com.badlogic.gdx.input.GestureDetector;

public class SwipeInput extends GestureDetector.GestureAdapter {
    private GameView controller;

    public SwipeInput(GameView controller) {
        this.controller = controller;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        Direction dir;
        // The larger axis of the drag wins. A tie goes to the vertical branch, where a zero or
        // positive deltaY gives DOWN, since screen y grows downward.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            dir = deltaX > 0 ? Direction.RIGHT : Direction.LEFT;
        } else {
            dir = deltaY >= 0 ? Direction.DOWN : Direction.UP;
        }
        controller.setDirection(dir);
        // Returning false lets other gesture listeners see the event too.
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        controller.setDirection(null);
        return false;
    }
}
