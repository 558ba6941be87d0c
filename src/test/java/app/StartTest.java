/*
 * Starts from the splash screen and waits for it to give way to the main menu. It checks the
 * menu's buttons and the AudioManager's current track, then how playMusic treats the same track
 * and a new one, and finally that the exit button closes the game.
 */
package app;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.screens.MainMenuScreen;
import app.screens.ScreenId;
import app.screens.ScreenManager;
import app.screens.SplashScreen;

import com.badlogic.gdx.assets.AssetManager;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends GameHarness {

    @Test
    public void splashLoadsThenMenuPlaysTrackZeroAndExitCloses() throws Exception {
        gl(() -> ScreenManager.getInstance().showScreen(ScreenId.SPLASH));
        // Read at once after the switch, so the splash is still showing.
        assertTrue(screen() instanceof SplashScreen);
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 30);

        for (String name : new String[] {"play", "settings", "credits", "exit"}) {
            assertNotNull(name, button(stage(), name));
        }
        // The menu starts track 0 and holds it in the music field.
        assertEquals(0, (int) field(AudioManager.getInstance(), "currentMusic"));
        Object menuTrack = field(AudioManager.getInstance(), "music");
        assertNotNull(menuTrack);
        // The same track plays on; another one replaces it and it is unloaded.
        gl(() -> AudioManager.getInstance().playMusic(0));
        assertSame(menuTrack, field(AudioManager.getInstance(), "music"));
        gl(() -> AudioManager.getInstance().playMusic(1));
        AssetManager assets = field(GameAssets.getInstance(), "manager");
        // Once track 1 takes over, the asset manager no longer holds music0.ogg.
        assertFalse(gl(() -> assets.isLoaded("music/music0.ogg")));

        click(stage(), "exit");
        assertTrue(closes(20000));
    }
}
