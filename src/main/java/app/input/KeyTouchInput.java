/*
 * Turns arrow-key presses and screen touches into a Direction held by the GameView, and clears it
 * to null on any key or touch release. The GameView keeps that direction until the next event, so
 * a held key or finger keeps the same direction in effect.
 */
package app.input;

import app.data.Direction;
import app.progress.GameView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Intersector;

public class KeyTouchInput extends InputAdapter {
    private GameView controller;

    public KeyTouchInput(GameView controller) {
        this.controller = controller;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Any other key leaves the current direction unchanged, but the event is still reported as
        // handled.
        switch (keycode) {
            case Input.Keys.UP:
                controller.setDirection(Direction.UP);
                break;
            case Input.Keys.RIGHT:
                controller.setDirection(Direction.RIGHT);
                break;
            case Input.Keys.DOWN:
                controller.setDirection(Direction.DOWN);
                break;
            case Input.Keys.LEFT:
                controller.setDirection(Direction.LEFT);
                break;
        }
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Any key release clears the direction, including keys that did not set it.
        controller.setDirection(null);
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float sw = Gdx.graphics.getWidth();
        float sh = Gdx.graphics.getHeight();
        float cx = sw / 2f;
        float cy = sh / 2f;

        if (Intersector.isPointInTriangle(screenX, screenY, 0, 0, cx, cy, sw, 0)) {
            controller.setDirection(Direction.UP);
        } else if (Intersector.isPointInTriangle(screenX, screenY, 0, 0, 0, sh, cx, cy)) {
            controller.setDirection(Direction.LEFT);
        } else if (Intersector.isPointInTriangle(screenX, screenY, 0, sh, cx, cy, sw, sh)) {
            controller.setDirection(Direction.DOWN);
        } else {
            controller.setDirection(Direction.RIGHT);
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        controller.setDirection(null);
        return true;
    }
}
