/*
 * Checks that the credits and help screens each return to the main menu through their cancel
 * button, and that the credits show their text.
 */
package app;

import app.screens.CreditsScreen;
import app.screens.HelpScreen;
import app.screens.MainMenuScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import static org.junit.Assert.*;

public class MenuScreensTest extends GameHarness {

    @Test
    public void creditsShowTheirTextAndGoBack() {
        click(stage(), "credits");
        waitFor(() -> game.getScreen() instanceof CreditsScreen, 10);
        // contains, not equals, so the match holds whatever else the credits label holds around
        // the heading.
        assertNotNull(gl(() -> find(stage().getRoot(),
                a -> a instanceof Label && ((Label) a).getText().toString().contains("PROGRAMMING"))));
        click(stage(), "cancel");
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10);
    }

    @Test
    public void helpScreenGoesBackToTheMenu() {
        // The help screen is set on the game directly, with no menu click before it, and cancel
        // must still lead to the main menu.
        gl(() -> game.setScreen(new HelpScreen()));
        click(stage(), "cancel");
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10);
    }
}
