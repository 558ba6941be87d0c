/*
 * Click handler for the skip screen's cancel button; it goes back to the levels screen and leaves
 * coins and progress unchanged.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SkipCancelListener extends ClickListener {
	
	final SkipLevelScreen owner;
	
	SkipCancelListener(SkipLevelScreen _owner) {
		super();
		owner = _owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		ScreenManager.getInstance().showScreen(ScreenId.LEVELS);
	}
}
