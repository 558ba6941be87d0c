package app.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Cancel button on the help screen. A click returns to the main menu, and hovering shows the
 * checked style.
 */
class HelpCancelListener extends ClickListener {
	/**
	 * The help menu
	 */
	final HelpScreen screen;

	/**
	 * The cancel button
	 */
	final Button button;

	/**
	 * Creates a new {@code HelpCancelListener}.
	 * 
	 * @param screen
	 *            The help menu
	 * @param button
	 *            The cancel button
	 */
	HelpCancelListener(final HelpScreen screen, final Button button) {
		super();
		this.screen = screen;
		this.button = button;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		ScreenManager.getInstance().showScreen(ScreenId.MAIN_MENU);
	}

	@Override
	public void enter(final InputEvent event, final float x, final float y,
			final int pointer, final Actor fromActor) {
		// Checked only while the pointer is over the button. exit clears it again.
		button.setChecked(true);
	}

	@Override
	public void exit(final InputEvent event, final float x, final float y,
			final int pointer, final Actor toActor) {
		button.setChecked(false);
	}
}
