/*
 * Checks the rules that turn raw input into directions by feeding input straight to the handlers,
 * each wired to a recorder in place of the game world. Touches pick a direction by the wedge
 * between the screen diagonals they fall in. Arrow keys map in the Direction order, and any key
 * release clears. Swipes follow the longer axis, with ties and zero going vertical. Compass tilt
 * moves once pitch or roll reaches 13 degrees, taking the axis with the larger value. A tap-mode
 * HUD is also checked to set no direction on a frame.
 */
package app;

import app.control.GameHud;
import app.data.Direction;
import app.data.GameSettings;
import app.input.KeyTouchInput;
import app.input.SwipeInput;
import app.progress.GameView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static app.data.Direction.*;
import static org.junit.Assert.*;

/** How keys, touches, swipes and tilt turn into directions. */
public class InputRulesTest extends GameHarness {

    /** Records every direction it is given, null included. */
    static class Recorder implements GameView {
        /**
         * Every setDirection call is recorded, null included, in order.
         */
        final List<Direction> got = new ArrayList<>();

        public void setDirection(Direction d) {
            got.add(d);
        }

        public void setFreeCamera(boolean free) {
        }

        public void setPaused(boolean paused) {
        }

        /** Clears the record, runs the input and returns what it set. */
        List<Direction> after(Runnable input) {
            got.clear();
            input.run();
            // A copy, so later input does not change a list already returned.
            return new ArrayList<>(got);
        }
    }

    /**
     * A one-element list that may hold null, which stands for a release.
     */
    private static List<Direction> only(Direction d) {
        return Collections.singletonList(d);
    }

    @Test
    public void touchesSplitTheScreenAlongItsDiagonalsAndKeysFollowTheArrows() {
        Recorder r = new Recorder();
        KeyTouchInput in = new KeyTouchInput(r);
        // Runs on the render thread, which Gdx.graphics is read from. At 800 by 480 the first two
        // touches are (200, 118) and (200, 122), giving UP and LEFT.
        gl(() -> {
            int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
            // Two pixels to either side of each diagonal, halfway between its corner and the centre.
            Object[][] touches = {
                {w / 4, h / 4 - 2, UP}, {w / 4, h / 4 + 2, LEFT},
                {3 * w / 4, h / 4 - 2, UP}, {3 * w / 4, h / 4 + 2, RIGHT},
                {w / 4, 3 * h / 4 - 2, LEFT}, {w / 4, 3 * h / 4 + 2, DOWN},
                {3 * w / 4, 3 * h / 4 - 2, RIGHT}, {3 * w / 4, 3 * h / 4 + 2, DOWN}};
            for (Object[] t : touches) {
                assertEquals(Arrays.toString(t), only((Direction) t[2]),
                        r.after(() -> in.touchDown((int) t[0], (int) t[1], 0, 0)));
            }
            // A release anywhere reports null.
            assertEquals(only(null), r.after(() -> in.touchUp(w / 2, h / 2, 0, 0)));

            int[] keys = {Input.Keys.UP, Input.Keys.LEFT, Input.Keys.DOWN, Input.Keys.RIGHT};
            for (int i = 0; i < 4; i++) {
                int key = keys[i];
                // Arrow keys map by position: UP, LEFT, DOWN, RIGHT are indices 0 to 3 of
                // Direction.
                assertEquals(only(Direction.values()[i]), r.after(() -> in.keyDown(key)));
            }
            // A key that is not an arrow sets nothing when pressed, but its release still reports
            // null.
            assertEquals(Collections.emptyList(), r.after(() -> in.keyDown(Input.Keys.A)));
            assertEquals(only(null), r.after(() -> in.keyUp(Input.Keys.A)));
        });
    }

    @Test
    public void swipesFollowTheLongerAxisWithTiesAndZeroGoingVertical() {
        Recorder r = new Recorder();
        SwipeInput s = new SwipeInput(r);
        // {5, -4}: |5| > |4|, so horizontal, RIGHT. {-5, 4}: LEFT. {5, -5}: a tie, so vertical
        // with negative dy, UP. {0, 0}: vertical, DOWN.
        float[][] pans = {{5, -4}, {-5, 4}, {5, -5}, {0, 0}};
        Direction[] expected = {RIGHT, LEFT, UP, DOWN};
        for (int i = 0; i < pans.length; i++) {
            float[] p = pans[i];
            assertEquals(Arrays.toString(p), only(expected[i]), r.after(() -> s.pan(0, 0, p[0], p[1])));
        }
        // Ending the pan reports null.
        assertEquals(only(null), r.after(() -> s.panStop(0, 0, 0, 0)));
    }

    @Test
    public void compassTiltMovesFromThirteenDegreesOnTheLargerAxisOnly() {
        Recorder compass = new Recorder();
        Recorder tap = new Recorder();
        float[] tilt = new float[2];
        gl(() -> {
            Input real = Gdx.input;
            GameSettings settings = GameSettings.getInstance();
            // The current control code is saved so it can be restored after the two HUDs are
            // built.
            int mode = settings.getControlType().ordinal();
            // Each HUD is built while its control code is set, so one follows tilt (4) and the
            // other taps (2).
            settings.setControlType(4);
            GameHud tilted = new GameHud(compass);
            tilted.buildHud();
            settings.setControlType(2);
            GameHud touched = new GameHud(tap);
            touched.buildHud();
            settings.setControlType(mode);
            // The proxy returns the tilt array's values for pitch and roll, so each case can set
            // them before one act. Every other call goes to the real input.
            Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class},
                    (p, m, a) -> m.getName().equals("getPitch") ? tilt[0]
                            : m.getName().equals("getRoll") ? tilt[1] : m.invoke(real, a));
            try {
                // {pitch, roll}: pitch tilts LEFT and RIGHT, roll UP and DOWN.
                float[][] tilts = {{12.9f, -12.9f}, {13, 12.9f}, {-13, 12.9f}, {12.9f, 13}, {-12.9f, -13},
                    {15, -14}, {-14, 15}};
                // 12.9 on both axes is under 13 and gives null. Exactly 13 triggers: pitch 13
                // gives LEFT and -13 gives RIGHT, roll 13 gives UP and -13 gives DOWN. With both
                // axes over 13, the larger magnitude wins: {15, -14} gives LEFT and {-14, 15}
                // gives UP.
                Direction[] expected = {null, LEFT, RIGHT, UP, DOWN, LEFT, UP};
                for (int i = 0; i < tilts.length; i++) {
                    tilt[0] = tilts[i][0];
                    tilt[1] = tilts[i][1];
                    assertEquals(Arrays.toString(tilts[i]), only(expected[i]), compass.after(() -> tilted.act(0)));
                }
                // A tap-mode HUD reports no direction from act at all, not even null.
                assertEquals(Collections.emptyList(), tap.after(() -> touched.act(0)));
            } finally {
                // The real input and both HUDs are restored or disposed even when an assertion
                // fails.
                Gdx.input = real;
                tilted.dispose();
                touched.dispose();
            }
        });
    }
}
