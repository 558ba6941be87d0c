/*
 * Opens pack 1 level 1 and works the in-level menu through its HUD buttons. Mute pauses and
 * resumes audio, pause freezes and restores movement, replay builds a new GameScreen, and exit
 * returns to the level list. A second test checks that the magnifier frees the camera, so a held
 * direction pans the view without moving the player. Turning the magnifier off makes steps work
 * again.
 */
package app;

import app.data.AudioManager;
import app.data.Direction;
import app.screens.GameScreen;
import app.screens.LevelSelectScreen;
import app.ui.overlay.MenuPanel;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

import static org.junit.Assert.*;

public class InLevelMenuTest extends GameHarness {

    /** Opens the in-level menu and clicks one of its buttons once it has slid in. */
    private static void menu(String choice) {
        // The HUD is itself a Stage, so its buttons are searched directly.
        Stage hud = hud();
        click(hud, "hud-menu");
        MenuPanel window = gl(() -> field(hud, "window"));
        // The panel has slid fully in once its y equals its height; clicking earlier could miss
        // the buttons.
        waitFor(() -> window.getY() == window.getHeight(), 5);
        click(hud, choice);
    }

    @Test
    public void menuMutesPausesReplaysAndExits() {
        play(1, 1);
        menu("mute");
        assertTrue(gl(() -> AudioManager.getInstance().isPaused()));
        // The panel must close before the next menu call opens it again.
        waitFor(() -> !((MenuPanel) field(hud(), "window")).isVisible(), 5);
        menu("mute");
        assertFalse(gl(() -> AudioManager.getInstance().isPaused()));
        waitFor(() -> !((MenuPanel) field(hud(), "window")).isVisible(), 5);

        menu("pause");
        assertTrue(gl(() -> (Boolean) field(world(), "paused")));
        Vector2 before = cell();
        // Neither direction may move the player; if RIGHT had moved, UP would not be tried and the
        // assertion would still fail.
        assertFalse(step(Direction.RIGHT) || step(Direction.UP));
        assertEquals(before, cell());
        // The HUD's own "pause" button resumes the world.
        click(hud(), "pause");
        assertFalse(gl(() -> (Boolean) field(world(), "paused")));

        Screen first = screen();
        waitFor(() -> !((MenuPanel) field(hud(), "window")).isVisible(), 5);
        menu("replay");
        // Replay is detected by the screen's identity changing while it is still a GameScreen.
        waitFor(() -> game.getScreen() != first && game.getScreen() instanceof GameScreen, 10);

        menu("exit");
        waitFor(() -> game.getScreen() instanceof LevelSelectScreen, 10);
    }

    @Test
    public void magnifierFreesTheCameraToPanWithoutMovingThePlayer() {
        play(1, 1);
        Vector2 player = cell();
        float x = gl(() -> world().getCamera().position.x);
        click(hud(), "hud-magnifier");
        gl(() -> world().setDirection(Direction.RIGHT));
        // While the camera is free, the held direction pans it more than 10 units within 5 s, and
        // the player cell is checked to be unchanged.
        waitFor(() -> world().getCamera().position.x > x + 10, 5);
        gl(() -> world().setDirection(null));
        assertEquals(player, cell());

        click(hud(), "hud-magnifier");
        assertFalse(gl(() -> (Boolean) field(world(), "freeCamera")));
        // After the second click the camera is tied to the player again, and a normal step
        // succeeds.
        assertTrue(step(Direction.RIGHT));
    }
}
