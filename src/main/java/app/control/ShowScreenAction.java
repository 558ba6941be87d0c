/*
 * A one-shot scene2d action that switches to the given screen, passing the flag along; it runs at
 * the end of a fade sequence.
 */
package app.control;

import app.screens.ScreenId;
import app.screens.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.Action;

class ShowScreenAction extends Action{
  final GameHud hud;
  final ScreenId screen;
  final boolean showing;

  ShowScreenAction(GameHud hud, ScreenId screen, boolean showing){
    this.hud = hud;
    this.screen = screen;
    this.showing = showing;
  }

  @Override
  public boolean act(float delta){
    ScreenManager.getInstance().showScreen(screen, showing);
    // Returning true marks the action finished, so the screen switch runs once.
    return true;
  }
}
