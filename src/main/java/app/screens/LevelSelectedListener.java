package app.screens;

import app.data.AudioManager;
import app.data.GameSettings;
import app.ui.level.LevelButton;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * Starts the level whose button changed. The pack is saved first, then the menu music stops and
 * the fade runs before the game screen opens.
 */
class LevelSelectedListener extends ChangeListener {
	/**
	 * The level selection menu.
	 */
	final LevelSelectScreen menu;

	/**
	 * The level that was clicked on.
	 */
	final LevelButton level;

	/**
	 * Creates a new {@code LevelSelectedListener}.
	 * 
	 * @param menu
	 *            The level selection menu.
	 * @param level
	 *            The level that was clicked on.
	 */
	LevelSelectedListener(final LevelSelectScreen menu, final LevelButton level) {
		super();
		this.menu = menu;
		this.level = level;
	}

	@Override
	public void changed(final ChangeEvent event, final Actor actor) {
		// packProgress is replaced on every page change, so this is the pack of the page currently
		// shown.
		GameSettings.getInstance().setCurrentPack(menu.packProgress.getPackNo());
		GameSettings.getInstance().save();
		AudioManager.getInstance().stopMusic();
		menu.transitionTo(ScreenId.GAME, level.getLevel());
	}
}
