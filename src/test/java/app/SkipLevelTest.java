/*
 * Checks the skip dialog against the 150-coin price: 149 coins offer only cancel and leave level 1
 * current, while 200 coins let ok spend 150 and make level 2 current.
 */
package app;

import app.data.TotalsStore;
import app.progress.PackProgress;
import app.screens.LevelSelectScreen;
import app.screens.SkipLevelScreen;

import org.junit.Test;

import static org.junit.Assert.*;

public class SkipLevelTest extends GameHarness {

    private static void openSkip() {
        openLevels();
        click(stage(), "skip");
        waitFor(() -> game.getScreen() instanceof SkipLevelScreen, 10);
    }

    @Test
    public void skippingSpends150CoinsAndAdvancesButTooFewCoinsOnlyCancel() {
        gl(() -> new TotalsStore().addTotals(149, 0, 0));
        openSkip();
        // 149 is under 150, so the screen offers no ok button.
        assertNull(button(stage(), "ok"));
        click(stage(), "cancel");
        waitFor(() -> game.getScreen() instanceof LevelSelectScreen, 10);
        assertEquals(1, (int) gl(() -> new PackProgress(1).getCurrentLevel()));

        // 149 + 51 = 200, and skipping takes 150, leaving the 50 asserted below.
        gl(() -> new TotalsStore().addTotals(51, 0, 0));
        // Returns to the menu so openSkip can reopen the list from the start.
        showMenu();
        openSkip();
        click(stage(), "ok");
        waitFor(() -> game.getScreen() instanceof LevelSelectScreen, 10);
        assertEquals(50, (int) gl(() -> new TotalsStore().getCoins()));
        assertEquals(2, (int) gl(() -> new PackProgress(1).getCurrentLevel()));
    }
}
