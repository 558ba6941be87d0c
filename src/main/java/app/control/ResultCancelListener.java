/*
 * Handles the result dialog's cancel button. It always hides the dialog, and reloads the current
 * level only after showGameOver has set the HUD's gameOver flag.
 */
package app.control;

import app.progress.GameState;
import app.screens.ScreenId;
import app.screens.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResultCancelListener extends ClickListener{
  final GameHud hud;

  ResultCancelListener(GameHud hud){
    this.hud = hud;
  }

  @Override
  public void clicked(InputEvent e, float x, float y){
    hud.resultDialog.setVisible(false);
    if(hud.gameOver) ScreenManager.getInstance().showScreen(ScreenId.GAME, GameState.getInstance().getLevelIndex());
  }
}
