package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SkipLevelListener extends ClickListener {
	/**
	 * The level selection menu.
	 */
	final LevelSelectScreen menu;

	/**
	 * Creates a new {@code SkipLevelListener}.
	 * 
	 * @param menu
	 *            The level selection menu.
	 */
	SkipLevelListener(final LevelSelectScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// Levels 1 to 9 can be skipped, but never the tenth. The pack number is passed, not the
		// level.
		if (menu.packProgress.getCurrentLevel() < 10) {
			ScreenManager.getInstance().showScreen(ScreenId.SKIP_LEVEL,
					menu.packProgress.getPackNo());
		}
	}
}
