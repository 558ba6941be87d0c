/*
 * Starts the pack's current level from the level selection screen when the play button is clicked.
 */
package app.screens;

import app.data.AudioManager;
import app.data.GameSettings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayLevelListener extends ClickListener {
	/**
	 * The level selection menu.
	 */
	final LevelSelectScreen menu;

	/**
	 * Creates a new {@code PlayLevelListener}.
	 * 
	 * @param menu
	 *            The level selection menu.
	 */
	PlayLevelListener(final LevelSelectScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// Levels run 1 to 10, so a current level above 10 starts nothing; otherwise the pack is
		// saved in settings, music stops, and the fade transition opens that level.
		if (menu.packProgress.getCurrentLevel() <= 10) {
			GameSettings.getInstance().setCurrentPack(menu.packProgress.getPackNo());
			GameSettings.getInstance().save();
			AudioManager.getInstance().stopMusic();
			menu.transitionTo(ScreenId.GAME, menu.packProgress.getCurrentLevel());
		}
	}
}
