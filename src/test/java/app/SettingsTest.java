/*
 * Changes zoom, volume and control mode on the settings screen and follows them into GameSettings,
 * AudioManager, the level viewport and a restarted game. Cancel must leave the applied values
 * alone, and exit followed by launch must read them back from what was saved.
 */
package app;

import app.control.ControlMode;
import app.data.AudioManager;
import app.data.GameSettings;
import app.screens.MainMenuScreen;
import app.screens.SettingsScreen;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import game.actor.Tile;

import org.junit.Test;

import static org.junit.Assert.*;

public class SettingsTest extends GameHarness {

    private static void openSettings() {
        click(stage(), "settings");
        waitFor(() -> game.getScreen() instanceof SettingsScreen, 10);
    }

    private static void change(String box, float zoom, float volume) {
        gl(() -> {
            // The sliders are taken by order: the first is zoom and the second volume.
            all(stage().getRoot(), Slider.class).get(0).setValue(zoom);
            all(stage().getRoot(), Slider.class).get(1).setValue(volume);
        });
        // The check box is found by its text, such as TAP or PAN, and clicked.
        click(gl(() -> find(stage().getRoot(), a -> a instanceof CheckBox && ((CheckBox) a).getText().toString().equals(box))));
    }

    @Test
    public void appliedSettingsAreSavedUsedAndKeptAcrossRestartWhileCancelKeepsThem() throws Exception {
        openSettings();
        change("TAP", 2, 70);
        click(stage(), "ok");
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10);
        assertEquals(2, GameSettings.getInstance().getTileZoom());
        assertEquals(70, GameSettings.getInstance().getAudioVolume());
        assertEquals(ControlMode.TAP, GameSettings.getInstance().getControlType());
        // Volume 70 reaches AudioManager as 0.7.
        assertEquals(0.7f, (float) field(AudioManager.getInstance(), "volume"), 0.001f);

        // The zoom sets the rows of tiles the level shows: zoom 2 gives 2 + 7.
        play(1, 1);
        // World height over tile size gives the rows shown: zoom 2 + 7 = 9.
        assertEquals(9, gl(() -> world().getViewport().getWorldHeight() / Tile.tileSize), 0.001f);
        gl(() -> app.screens.ScreenManager.getInstance().showScreen(app.screens.ScreenId.MAIN_MENU));
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10);

        openSettings();
        change("PAN", 0, 10);
        // Cancel discards the PAN, 0 and 10 just set.
        click(stage(), "cancel");
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10);
        assertEquals(2, GameSettings.getInstance().getTileZoom());
        assertEquals(ControlMode.TAP, GameSettings.getInstance().getControlType());

        click(stage(), "exit");
        // Exit must close the game within the closes wait, and launch starts it again, so the
        // asserts below read the saved values.
        assertTrue(closes(20000));
        launch();
        assertEquals(2, GameSettings.getInstance().getTileZoom());
        assertEquals(70, GameSettings.getInstance().getAudioVolume());
        assertEquals(ControlMode.TAP, GameSettings.getInstance().getControlType());
    }
}
