/*
 * Handles the menu window's exit button: it re-enables sounds, then fades the HUD out and switches
 * to the levels screen, passing true along.
 */
package app.control;

import app.data.AudioManager;
import app.screens.ScreenId;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitListener extends ClickListener{
  final GameHud hud;

  ExitListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent event, float x, float y){
    AudioManager.getInstance().enableSounds();
    hud.fadeToScreen(ScreenId.LEVELS, true);
  }
}
