/*
 * Handles the win dialog's cancel button. Like exit, it re-enables sounds and fades to the levels
 * screen, passing true along.
 */
package app.control;

import app.data.AudioManager;
import app.screens.ScreenId;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenLevelsListener extends ClickListener{
  final GameHud hud;

  OpenLevelsListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent e, float x, float y){
    AudioManager.getInstance().enableSounds();
    hud.fadeToScreen(ScreenId.LEVELS, true);
  }
}
