/*
 * Click handler for the settings Cancel button: it returns to the main menu without writing
 * anything to GameSettings, so slider and box changes are dropped.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Cancel settings and go back to main menu
 */
class SettingsCancelListener extends ClickListener {
	
	final SettingsScreen owner;
	SettingsCancelListener(SettingsScreen _owner) {
		super();
		owner = _owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		ScreenManager.getInstance().showScreen(ScreenId.MAIN_MENU);
	}
}
