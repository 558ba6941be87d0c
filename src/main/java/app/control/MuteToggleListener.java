/*
 * Handles the mute button: it passes the button's current checked state to the HUD's setMuted.
 */
package app.control;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MuteToggleListener extends ClickListener{
  final GameHud hud;

  MuteToggleListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent event, float x, float y){
    hud.setMuted(hud.muteButton.isChecked());
  }
}
