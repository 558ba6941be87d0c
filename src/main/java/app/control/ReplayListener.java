/*
 * Handles the replay button by reloading the game screen at the level index GameState holds now,
 * with no fade, so the level restarts from scratch.
 */
package app.control;

import app.progress.GameState;
import app.screens.ScreenId;
import app.screens.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReplayListener extends ClickListener{
  final GameHud hud;

  ReplayListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent e, float x, float y){
    ScreenManager.getInstance().showScreen(ScreenId.GAME, GameState.getInstance().getLevelIndex());
  }
}
