package app.control;

/**
* The HUD as registered with {@link app.progress.GameState}, which updates it during a level.
*/
public interface HudView{

  /**
  * @return time elapsed in seconds since this level started.
  */
  int getElapsedSeconds();

  /**
  * Sets the number of seeds displayed on hud.
  *
  * @param seeds - the number of collectible seeds.
  */
  void setSeeds(int seeds);

  /**
  * Sets the number of steps displayed on hud.
  *
  * @param steps - the steps player made.
  */
  void setSteps(int steps);

  /**
  * Sets the key with the specified id visible or hidden
  *
  * @param id - the id of key on hud (there are 3 keys, with ids from 0 to 2).
  * @param on - true to set the key visible, false to hide it.
  */
  void setKeyVisible(int id, boolean on);
  /**
  * Shows a message in the result dialog.
  *
  * @param text - the title and the message of the dialog, separated by '~'.
  */
  void showMessage(String text);

  /**
  * Show message "Game Over" on screen.
  */
  void showGameOver();

  /**
  * Sets the rocket icon on hud to collected (or not collected).
  *
  * @param collected - true to indicate a collected rocket. Otherwise it will
  * be hidden from hud.
  */
  void setRocketVisible(boolean collected);
  /**
  * Sets the number of coins displayed on hud.
  *
  * @param coins - the number of collectible coins.
  */
  void setCoins(int coins);

  /**
  * Show the message/dialog for a successful level complete.
  */
  void showWin();

  /**
  * Sets the gems displayed in hud.
  *
  * @param gems - the new gems number shown in hud.
  */
  void setGems(int gems);

  /**
  * Set the iron boot power up on screen as visible or hidden, based on input
  * argument.
  *
  * @param on - true to set power up visible/collected, false to hide it.
  */
  void setBootVisible(boolean on);

  /**
  * Set the wheel power up on screen as visible or hidden, based on input
  * argument.
  *
  * @param on - true to set power up visible/collected, false to hide it.
  */
  void setWheelVisible(boolean on);
}
