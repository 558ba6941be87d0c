/*
 * Handles the pause button: its checked state pauses or resumes the stopwatch, the game, the audio
 * and the menu position together.
 */
package app.control;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PauseToggleListener extends ClickListener{
  final GameHud hud;

  PauseToggleListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent event, float x, float y){
    hud.setPaused(hud.pauseButton.isChecked());
  }
}
