package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Main-menu play button. It opens level selection directly, with no fade.
 */
class PlayButtonListener extends ClickListener {
	/**
	 * The main menu.
	 */
	final MainMenuScreen menu;

	/**
	 * Creates a new {@code PlayButtonListener}.
	 * 
	 * @param menu
	 *            The main menu.
	 */
	PlayButtonListener(final MainMenuScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		ScreenManager.getInstance().showScreen(ScreenId.LEVELS);
	}
}
