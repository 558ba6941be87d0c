/*
 * Click listener that returns to the main menu; through ScreenManager this disposes the current
 * screen and creates a new main menu screen.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuBackListener extends ClickListener {
	
	final CreditsScreen owner;

	MenuBackListener(CreditsScreen _owner) {
		super();
		owner = _owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		ScreenManager.getInstance().showScreen(ScreenId.MAIN_MENU);
	}
}
