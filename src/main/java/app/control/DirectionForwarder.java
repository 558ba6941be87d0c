package app.control;

import app.data.Direction;
import app.ui.overlay.CallbackButton;

/**
* This class is used as callback holder for {@link CallbackButton} which is used for
* D-Pad clicks (and is assigned to specific actors, like directional buttons).
*/
class DirectionForwarder implements CallbackButton.ButtonCallback{
  final GameHud hud;

  DirectionForwarder(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void onSelect(Direction direction){
    // Each D-pad button passes its own direction, so one forwarder serves all of them.
    hud.game.setDirection(direction);
  }
}
