package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Main-menu settings button. It switches to the settings screen right away.
 */
class SettingsButtonListener extends ClickListener {
	/**
	 * The main menu.
	 */
	final MainMenuScreen menu;

	/**
	 * Creates a new {@code SettingsButtonListener}.
	 * 
	 * @param menu
	 *            The main menu.
	 */
	SettingsButtonListener(final MainMenuScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		ScreenManager.getInstance().showScreen(ScreenId.SETTINGS);
	}
}
