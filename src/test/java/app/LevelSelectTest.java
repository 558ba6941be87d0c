/*
 * Drives the level list end to end: it seeds pack 1 progress and the coin totals, opens the list,
 * and reads the title, star count, coin counter and each button's style from the screen's fields
 * and the skin. It then pages to pack 2 and back through the page indicator and leaves for the
 * main menu. A second test checks that the play button and a level button each start the game on
 * the level index they should.
 */
package app;

import app.data.TotalsStore;
import app.progress.PackProgress;
import app.screens.GameScreen;
import app.screens.LevelSelectScreen;
import app.screens.MainMenuScreen;
import app.screens.ScreenId;
import app.screens.ScreenManager;
import app.ui.level.LevelButton;
import app.ui.level.PageIndicator;
import app.ui.overlay.CounterDisplay;
import app.assets.GameAssets;
import app.progress.GameState;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import static org.junit.Assert.*;

public class LevelSelectTest extends GameHarness {

    private static Array<LevelButton> levels() {
        // Collects every LevelButton under the stage root in the order all returns them, and the
        // tests treat index 0 as level 1.
        return gl(() -> all(stage().getRoot(), LevelButton.class));
    }

    private static String style(LevelButton b) {
        // Maps the button's style object back to its name in the skin, so the assertions compare
        // names such as level-completed instead of style instances.
        return gl(() -> GameAssets.getInstance().skin.find(b.getStyle()));
    }

    @Test
    public void listShowsPackProgressCoinsAndPagesAndGoesBack() {
        gl(() -> {
            // Only level 1 of pack 1 is saved, so the list must show level 1 completed, level 2
            // current and level 3 onward locked.
            new PackProgress(1).saveLevelResult(1, 2, 20, 18);
            new TotalsStore().addTotals(300, 0, 0);
        });
        openLevels();
        assertNotNull(gl(() -> find(stage().getRoot(),
                a -> a instanceof Label && ((Label) a).getText().toString().equals("Meadow Trail"))));
        assertEquals(1, (int) gl(() -> field(field(screen(), "stars"), "starCount")));
        assertEquals(300, (int) gl(() -> field(find(stage().getRoot(), a -> a instanceof CounterDisplay), "count")));

        Array<LevelButton> buttons = levels();
        // A pack lists ten levels, matching the levels one to ten that PackProgress keeps.
        assertEquals(10, buttons.size);
        assertEquals("level-completed", style(buttons.get(0)));
        assertEquals(2, (int) field(buttons.get(0), "stars"));
        assertEquals("level-current", style(buttons.get(1)));
        assertEquals("level-locked", style(buttons.get(2)));
        // A locked level is also disabled, so a click on it starts nothing.
        assertTrue(buttons.get(2).isDisabled());

        // Packs are paged in ascending order: next leads from 001 to 002, whose progress starts at level 1.
        PageIndicator pages = gl(() -> field(screen(), "pages"));
        assertTrue(gl(() -> pages.hasNext()));
        assertFalse(gl(() -> pages.hasPrevious()));
        click(stage(), "right");
        // The right arrow replaces the screen's packProgress with pack 2. Its star count of 3 and
        // its first level being current come from pack 2 itself, since this test saves nothing
        // there.
        assertEquals(2, (int) gl(() -> ((PackProgress) field(screen(), "packProgress")).getPackNo()));
        assertEquals(3, (int) gl(() -> field(field(screen(), "stars"), "starCount")));
        assertEquals("level-current", style(levels().get(0)));
        assertEquals("level-locked", style(levels().get(1)));
        click(stage(), "left");
        assertEquals(1, (int) gl(() -> ((PackProgress) field(screen(), "packProgress")).getPackNo()));

        click(stage(), "main");
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10);
    }

    @Test
    public void playButtonOpensTheCurrentLevelAndALevelButtonItsOwn() {
        openLevels();
        click(stage(), "play");
        waitFor(() -> game.getScreen() instanceof GameScreen, 10);
        // Play opens whatever PackProgress reports as current, so the expected index is read from
        // the same store instead of being fixed.
        assertEquals((int) gl(() -> new PackProgress(1).getCurrentLevel()), (int) gl(() -> GameState.getInstance().getLevelIndex()));

        // Returns to the list through ScreenManager directly, because no game screen button is
        // used here.
        gl(() -> ScreenManager.getInstance().showScreen(ScreenId.LEVELS));
        waitFor(() -> game.getScreen() instanceof LevelSelectScreen, 10);
        click(levels().get(0));
        waitFor(() -> game.getScreen() instanceof GameScreen, 10);
        // The first button starts level 1 whichever level is current.
        assertEquals(1, (int) gl(() -> GameState.getInstance().getLevelIndex()));
    }
}
