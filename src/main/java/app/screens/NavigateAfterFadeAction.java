package app.screens;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Last step of the sequence built in transitionTo. It runs only after the overlay has finished
 * fading in.
 */
class NavigateAfterFadeAction extends Action {
	/**
	 * The level selection menu.
	 */
	final LevelSelectScreen screen;

	/**
	 * The target screen identifier.
	 */
	final ScreenId target;

	/**
	 * The level index to pass to the target screen.
	 */
	final int levelIndex;

	/**
	 * Creates a new {@code NavigateAfterFadeAction}.
	 * 
	 * @param screen
	 *            The level selection menu.
	 * @param target
	 *            The target screen identifier.
	 * @param levelIndex
	 *            The level index to pass to the target screen.
	 */
	NavigateAfterFadeAction(final LevelSelectScreen screen,
			final ScreenId target, final int levelIndex) {
		super();
		this.screen = screen;
		this.target = target;
		this.levelIndex = levelIndex;
	}

	@Override
	public boolean act(final float delta) {
		// Clearing the flag stops render drawing the background. Returning true finishes the
		// action after a single call.
		screen.drawBackground = false;
		ScreenManager.getInstance().showScreen(target, levelIndex);
		return true;
	}
}
