/*
 * Handles the HUD menu button by asking the stage to slide the menu window in, which it does only
 * when the window and both dialogs are hidden.
 */
package app.control;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenWindowListener extends ClickListener{
  final GameHud hud;

  OpenWindowListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent event, float x, float y){
    hud.slideInWindow();
  }
}
