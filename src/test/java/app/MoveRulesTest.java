/*
 * Plays shipped levels of pack 1 and checks walls, locks, keys, the barrel kick and ice through
 * the player's cell after each press. step reports whether one press moved the player, and walk
 * presses one direction a given number of times.
 */
package app;

import app.progress.GameState;
import game.actor.Barrel;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import static app.data.Direction.*;
import static org.junit.Assert.*;

/** The player's move rules on the shipped levels of pack 001. */
public class MoveRulesTest extends GameHarness {

    @Test
    public void wallsAndLocksBlockUntilTheKeyOfTheirColourIsHeld() {
        play(1, 1);
        assertFalse(step(LEFT));
        // (1, 5) is the start cell of level 1, left unchanged by the refused press.
        assertEquals(new Vector2(1, 5), cell());

        play(1, 3);
        walk(RIGHT, 2);
        // Refused while no yellow key is held. The detour up and left picks the key up, and the
        // same press then passes, ending at (4, 5).
        assertFalse(step(RIGHT));
        walk(UP, 2);
        walk(LEFT, 1);
        assertTrue(gl(() -> GameState.getInstance().hasKey(app.data.BlockColor.YELLOW)));
        walk(RIGHT, 1);
        walk(DOWN, 2);
        walk(RIGHT, 1);
        assertEquals(new Vector2(4, 5), cell());
    }

    @Test
    public void onlyTheIronBootKicksAndIceSlidesOn() {
        play(1, 6);
        walk(DOWN, 2);
        walk(RIGHT, 2);
        assertFalse(step(RIGHT));
        Barrel barrel = gl(() -> find(world().getRoot(), a -> a instanceof Barrel));
        // The barrel is still at state 0, so the refused press beside it did not kick it.
        assertEquals(0, (int) field(barrel, "state"));
        walk(UP, 1);
        walk(LEFT, 1);
        walk(DOWN, 1);
        walk(RIGHT, 1);
        // Held, the press kicks the barrel and then walks where it stood.
        assertTrue(step(RIGHT));
        assertFalse(gl(barrel::isVisible));
        assertEquals(new Vector2(4, 6), cell());

        // One press on the first ice cell slides the player down the whole column.
        play(1, 8);
        walk(RIGHT, 1);
        walk(DOWN, 1);
        // One down press from (2, 0)... ends at (2, 1) after the slide, not one cell below the
        // first ice cell.
        assertEquals(new Vector2(2, 1), cell());
    }
}
