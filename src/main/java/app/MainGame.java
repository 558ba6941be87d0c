package app;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.GameSettings;
import app.screens.ScreenId;
import app.screens.ScreenManager;

import com.badlogic.gdx.Game;

public class MainGame extends Game {

    /** Called when the application is created. */
    @Override  
    public void create () {
        // Load game settings.
        GameSettings.getInstance().load();

        // Set music volume to loaded volume.
        AudioManager.getInstance().setVolume(GameSettings.getInstance().getAudioVolume());

        // Set game in screen manager.
        ScreenManager.getInstance().setGame(this);

        // Show first screen.
        ScreenManager.getInstance().showScreen(ScreenId.SPLASH);
    }

    /** Called when the application is stopped and closed. */
    @Override
    public void dispose () {
        // Reset the screen manager.
        ScreenManager.getInstance().reset();

        // Release game settings resources.
        GameSettings.getInstance().release();

        // Release audio manager resources.
        AudioManager.getInstance().release();

        // Release all main assets.
        GameAssets.getInstance().dispose();
    }
}
