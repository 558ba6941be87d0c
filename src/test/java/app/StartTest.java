package app;

import app.data.AudioManager;
import app.screens.MainMenuScreen;
import app.screens.ScreenId;
import app.screens.ScreenManager;
import app.screens.SplashScreen;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends GameHarness {

    @Test
    public void splashLoadsThenMenuPlaysTrackZeroAndExitCloses() throws Exception {
        gl(() -> ScreenManager.getInstance().showScreen(ScreenId.SPLASH));
        assertTrue(screen() instanceof SplashScreen);
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 30);

        for (String name : new String[] {"play", "settings", "credits", "exit"}) {
            assertNotNull(name, button(stage(), name));
        }
        assertEquals(0, (int) field(AudioManager.getInstance(), "currentMusic"));
        assertNotNull(field(AudioManager.getInstance(), "music"));

        click(stage(), "exit");
        assertTrue(closes(20000));
    }
}
