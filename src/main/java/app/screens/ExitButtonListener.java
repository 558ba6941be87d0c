package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Main-menu exit button. libGDX ends the app after the current frame, running pause and dispose.
 */
class ExitButtonListener extends ClickListener {
	/**
	 * The main menu.
	 */
	final MainMenuScreen menu;

	/**
	 * Creates a new {@code ExitButtonListener}.
	 * 
	 * @param menu
	 *            The main menu.
	 */
	ExitButtonListener(final MainMenuScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		Gdx.app.exit();
	}
}
