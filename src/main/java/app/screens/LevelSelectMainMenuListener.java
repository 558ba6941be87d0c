package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Main-menu button on level selection. It switches right away, with no fade.
 */
class LevelSelectMainMenuListener extends ClickListener {
	/**
	 * The level selection menu.
	 */
	final LevelSelectScreen menu;

	/**
	 * Creates a new {@code LevelSelectMainMenuListener}.
	 * 
	 * @param menu
	 *            The level selection menu.
	 */
	LevelSelectMainMenuListener(final LevelSelectScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		ScreenManager.getInstance().showScreen(ScreenId.MAIN_MENU);
	}
}
