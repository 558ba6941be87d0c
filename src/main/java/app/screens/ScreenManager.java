package app.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/**
 * You don't have to call screens dispose. This class is responsible for that.
 */
public class ScreenManager
{

	/**
	 * Singleton instance  
	 */
	private static ScreenManager instance = null;

	/**
	 * Reference for main game
	 */
	private Game                 game     = null;

	/**
	 * Reference to current visible screen
	 */
	private Screen               currentScreen = null;

	/**
	 * Singleton constructor
	 */
	private ScreenManager() {
		super();
	}

	/**
	 * Access for singleton instance 
	 * @return the singleton instance
	 */
	public static ScreenManager getInstance(){
		// The instance is created on first use.
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	/**
	 * Clear current instance
	 */
	public void reset() {
        // This disposes the current screen and drops the singleton. The next getInstance returns a
        // fresh manager with no game, so showScreen does nothing until setGame is called again.
        if (currentScreen != null) {
            currentScreen.dispose();
        }
        instance = null;
	}

	/**
	 * Disposes the current screen and displays a newly created one
	 * 
	 * @param screen
	 */
	public void showScreen(ScreenId screen) {
		showScreen(screen, null);
	}
	
	/**
	 * Disposes the current screen and displays a newly created one
	 * 
	 * @param screen
	 * @param data
	 */
	public void showScreen(ScreenId screen, Object data) {
		// Without a game, the call returns and the current screen stays.
		if (game == null) {
			return;
		}
		// The old screen is disposed before the new one is created, so at most one managed screen
		// is alive at a time.
		if (currentScreen != null) {
			currentScreen.dispose();
		}
		currentScreen = screen.create(data);
		game.setScreen(currentScreen);
	}

	public void setGame(Game game) {
		this.game = game;
	}

}
