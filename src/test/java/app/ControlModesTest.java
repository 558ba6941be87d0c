/*
 * For each control code in turn, sets the code, opens pack 1 level 1 and moves the player one step
 * right through the input that mode reads. The two pad modes use the HUD's right arrow. Tap mode
 * uses a key and a touch near the right edge, pan mode a rightward drag, and compass mode a tilt.
 * Each case checks a move of exactly one cell along x.
 */
package app;

import app.data.GameSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import org.junit.Test;

import java.lang.reflect.Proxy;

import static org.junit.Assert.*;

/** Each control type moves the player one cell to the right on level 1. */
public class ControlModesTest extends GameHarness {

    private static void playWith(int controlType) {
        gl(() -> GameSettings.getInstance().setControlType(controlType));
        play(1, 1);
    }

    /**
     * A step must change x by one tile and leave y unchanged, both within 0.01 tiles.
     */
    private static void assertStepsRight(Runnable press, Runnable release) {
        Vector2 from = cell();
        assertTrue(step(press, release));
        assertEquals(from.x + 1, cell().x, 0.01f);
        assertEquals(from.y, cell().y, 0.01f);
    }

    private static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    @Test
    public void padsKeysTouchesSwipesAndTiltMoveThePlayer() {
        for (int pad = 0; pad <= 1; pad++) {
            playWith(pad);
            Button right = button(hud(), "hud-arrow-right");
            assertStepsRight(() -> touch(right, true), () -> touch(right, false));
        }

        playWith(2);
        assertStepsRight(() -> input().keyDown(Input.Keys.RIGHT), () -> input().keyUp(Input.Keys.RIGHT));
        int w = gl(Gdx.graphics::getWidth), h = gl(Gdx.graphics::getHeight);
        // A touch 20 pixels in from the right edge, at mid height, lies in the right wedge between
        // the screen's diagonals.
        assertStepsRight(() -> input().touchDown(w - 20, h / 2, 0, 0), () -> input().touchUp(w - 20, h / 2, 0, 0));

        playWith(3);
        // The drag goes 60 pixels right and 5 down, so the horizontal axis wins.
        assertStepsRight(() -> {
            input().touchDown(w / 2, h / 2, 0, 0);
            input().touchDragged(w / 2 + 60, h / 2 + 5, 0);
        }, () -> input().touchUp(w / 2 + 60, h / 2 + 5, 0, 0));

        // The tilt is read once per frame by the HUD; the stand-in holds for that frame.
        playWith(4);
        assertStepsRight(() -> {
            Input real = Gdx.input;
            // Answers -20 for getPitch, which is past the 13 degree threshold and reads as RIGHT
            // in compass mode; every other call goes to the real input. The real input is put back
            // once the HUD has read it. The release clears the world's direction directly, because
            // the tilt is not read again.
            Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class},
                    (p, m, a) -> m.getName().equals("getPitch") ? -20f : m.invoke(real, a));
            hud().act(0);
            Gdx.input = real;
        }, () -> world().setDirection(null));
    }
}
