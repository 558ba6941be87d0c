/*
 * Plays shipped levels through the real stage and HUD: the exit opening once the gems are gone,
 * the win being saved to pack progress and totals, a trap ending the game, a sign's dialog, and
 * whether the fade and the level banner draw textures that are still allocated. Results are read
 * from the HUD's dialog fields, fresh PackProgress and TotalsStore objects and GameState.
 */
package app;

import app.data.Direction;
import app.data.TotalsStore;
import app.progress.GameState;
import app.progress.PackProgress;
import app.screens.GameScreen;
import app.screens.FadeOverlay;
import app.screens.LevelSelectScreen;
import app.screens.ScreenId;
import app.screens.ScreenManager;
import app.ui.overlay.DialogPanel;
import app.ui.overlay.LevelCompleteDialog;
import game.actor.Spinner;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import static app.data.Direction.*;
import static org.junit.Assert.*;

/** Playing the shipped levels through the real stage. */
public class PlayTest extends GameHarness {

    private static int exitState() {
        // Reads the state of the level's only Spinner: 0 while gems remain, 1 once the last is
        // taken.
        return gl(() -> (Integer) field(find(world().getRoot(), a -> a instanceof Spinner), "state"));
    }

    private static String label(Object panel, String name) {
        return gl(() -> ((Label) field(panel, name)).getText().toString());
    }

    /** The black pixel behind a drawable has not been freed. */
    private static boolean live(Drawable d) {
        // A texture object handle of 0 means the GL texture is no longer allocated. The cast
        // expects a TextureRegionDrawable and fails on any other drawable.
        return ((TextureRegionDrawable) d).getRegion().getTexture().getTextureObjectHandle() != 0;
    }

    @Test
    public void theFadeAndTheLevelBannerDrawLiveTextures() {
        gl(() -> ScreenManager.getInstance().showScreen(ScreenId.LEVELS, true));
        // The fade overlay is an Image on the stage, and its drawable must still hold a live
        // texture after the screen switch.
        assertTrue(gl(() -> live(((Image) find(stage().getRoot(), a -> a instanceof FadeOverlay)).getDrawable())));
        play(1, 1);
        // The banner is the Table that parents the label reading Level, and its background is the
        // drawable checked.
        assertTrue(gl(() -> live(((Table) find(hud().getRoot(), a -> a instanceof Label
                && "Level".contentEquals(((Label) a).getText())).getParent()).getBackground())));
    }

    @Test
    public void collectingTheGemsOpensTheExitAndReachingItWinsAndSaves() {
        play(1, 1);
        walk(RIGHT, 5);
        step(UP);
        step(DOWN);
        walk(RIGHT, 3);
        // The exit stays at state 0 until the last gem is taken by the next step right.
        assertEquals(0, exitState());
        walk(RIGHT, 1);
        assertEquals(0, (int) gl(() -> GameState.getInstance().getGemsLeft()));
        assertEquals(1, exitState());
        walk(RIGHT, 5);

        LevelCompleteDialog won = gl(() -> field(hud(), "winDialog"));
        waitFor(won::isVisible, 5);
        // The win makes level 2 current and saves 3 stars and 16 steps, the 5 + 1 + 1 + 3 + 1 + 5
        // presses of the route.
        assertEquals(2, (int) gl(() -> new PackProgress(1).getCurrentLevel()));
        assertEquals(3, (int) gl(() -> new PackProgress(1).getStars(1)));
        assertEquals(16, (int) gl(() -> new PackProgress(1).getSteps(1)));
        assertEquals(16, (int) gl(() -> new TotalsStore().getSteps()));
        // No coins were taken, so the 3 coins in the totals are the 3 stars earned.
        assertEquals(3, (int) gl(() -> new TotalsStore().getCoins()));

        click(hud(), "cancel");
        waitFor(() -> game.getScreen() instanceof LevelSelectScreen, 10);
    }

    @Test
    public void steppingBackOntoTheSpikeTrapIsGameOverAndCancelReloads() {
        play(1, 4);
        // Walks right to the end of the route, and the step back left lands on the trap.
        walk(RIGHT, 10);
        step(LEFT);
        DialogPanel result = gl(() -> field(hud(), "resultDialog"));
        waitFor(result::isVisible, 10);
        assertTrue(label(result, "message").contains("GAME OVER"));

        // Keeps the dead screen so the wait below needs a new GameScreen instance and not the same
        // one.
        Screen dead = screen();
        click(hud(), "cancel");
        waitFor(() -> game.getScreen() != dead && game.getScreen() instanceof GameScreen, 10);
        // The reload keeps level 4.
        assertEquals(4, (int) gl(() -> GameState.getInstance().getLevelIndex()));
    }

    @Test
    public void walkingIntoASignShowsItsMessage() {
        play(1, 1);
        // The sign refuses the move, so step returns false while the dialog opens.
        assertFalse(step(Direction.UP));
        DialogPanel result = gl(() -> field(hud(), "resultDialog"));
        assertTrue(gl(result::isVisible));
        assertEquals("WELCOME", label(result, "title"));
        // The leading spaces belong to the expected message.
        assertEquals("    Collect every gem, then walk onto the target.", label(result, "message"));
        click(hud(), "cancel");
        assertFalse(gl(result::isVisible));
    }
}
