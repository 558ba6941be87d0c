package app.control;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
* Listener that toggles the {@link WorldViewActor} and sets the
* camera to free move while the {@link WorldViewActor} is on.
*/
class MagnifierListener extends ClickListener{
  final GameHud hud;

  MagnifierListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent event, float x, float y){
    hud.worldView.toggle();
    // The state is read after toggling, so the free camera follows the view's new state.
    hud.game.setFreeCamera(hud.worldView.isOn());
  }
}
