package app.control;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
* Touch listener of the {@link WorldViewActor}. Toggles the world view when it is
* touched and tells the game whether the camera may move freely.
*/
class TouchHintListener extends InputListener{
  final GameHud hud;

  TouchHintListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public boolean touchDown(InputEvent e, float x, float y, int pointer, int button){
    hud.worldView.toggle();
    hud.game.setFreeCamera(hud.worldView.isOn());
    // Returning true claims the touch, so this listener also receives the rest of the gesture's
    // events.
    return true;
  }
}
