package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Main-menu credits button. It switches to the credits screen right away.
 */
class CreditsButtonListener extends ClickListener {
	/**
	 * The main menu.
	 */
	final MainMenuScreen menu;

	/**
	 * Creates a new {@code CreditsButtonListener}.
	 * 
	 * @param menu
	 *            The main menu.
	 */
	CreditsButtonListener(final MainMenuScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		ScreenManager.getInstance().showScreen(ScreenId.CREDITS);
	}
}
