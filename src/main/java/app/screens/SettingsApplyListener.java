/*
 * Click handler for the settings screen's OK button: it copies the zoom, the volume and the chosen
 * control box into GameSettings, saves them, applies the volume to the audio player and returns to
 * the main menu, which disposes the settings screen.
 */
package app.screens;

import app.data.AudioManager;
import app.data.GameSettings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Apply settings
 */
class SettingsApplyListener extends ClickListener {
	
	final SettingsScreen owner;
	final Slider zoomSlider;
	final Slider soundSlider;
	final CheckBox compassBox;
	final CheckBox panBox;
	final CheckBox tapBox;
	final CheckBox pad2Box;
	
	SettingsApplyListener(SettingsScreen _owner, Slider _zoomSlider, Slider _soundSlider, CheckBox _compass, CheckBox _pan, CheckBox _tap, CheckBox _pad2) {
		super();
		owner = _owner;
		zoomSlider = _zoomSlider;
		soundSlider = _soundSlider;
		compassBox = _compass;
		panBox = _pan;
		tapBox = _tap;
		pad2Box = _pad2;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// With the settings screen's slider ranges, the cast gives a zoom of 0 to 2 and a volume
		// of 0 to 100.
		GameSettings.getInstance().setTileZoom((int) zoomSlider.getValue());
		GameSettings.getInstance().setAudioVolume((int) soundSlider.getValue());
		// Stored control type code, 0 when none of these boxes is checked
		int controlType = 0;
		// The boxes are tested in the order compass, pan, tap, pad2; PAD1 has no branch, so
		// checking it stores 0.
		if (compassBox.isChecked()) {
			controlType = 4;
		} else
		if (panBox.isChecked()) {
			controlType = 3;
		} else
		if (tapBox.isChecked()) {
			controlType = 2;
		} else
		if (pad2Box.isChecked()) {
			controlType = 1;
		}			
		GameSettings.getInstance().setControlType(controlType);
		GameSettings.getInstance().save();
		AudioManager.getInstance().setVolume((int) soundSlider.getValue());
		ScreenManager.getInstance().showScreen(ScreenId.MAIN_MENU);
	}
	
}
