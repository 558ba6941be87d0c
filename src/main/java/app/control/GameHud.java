/*
 * Builds and runs the in-game HUD as a scene2d stage, with counters, power-up and key icons, a
 * stopwatch, the world view toggle, D-pad or tilt input, a sliding menu window, and result and win
 * dialogs. The constructor registers the stage with GameState, which then drives it through the
 * HudView methods. buildHud must run before act or any of those setters, since it creates every
 * actor they touch. The small listener classes in this package keep a reference to the stage and
 * call back into its package-private fields and methods for pause, mute, exit, replay and screen
 * fades. Directions from the pad, or from device tilt in compass mode, go straight to the
 * GameView.
 */
package app.control;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.data.GameSettings;
import app.progress.GameState;
import app.progress.GameView;
import app.screens.FadeOverlay;
import app.screens.ScreenId;
import app.ui.overlay.CallbackButton;
import app.ui.overlay.CounterDisplay;
import app.ui.overlay.DialogPanel;
import app.ui.overlay.LevelCompleteDialog;
import app.ui.overlay.MenuPanel;
import app.ui.overlay.RegionActor;
import app.ui.overlay.StopwatchActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class GameHud extends Stage implements HudView{

  //elements
  private StopwatchActor stopwatch;
  private CounterDisplay gemCounter;
  private CounterDisplay coinCounter;
  private CounterDisplay seedCounter;
  private CounterDisplay stepCounter;
  private RegionActor rocketIcon;
  private RegionActor wheelIcon;
  private RegionActor bootIcon;
  private RegionActor key0Icon;
  private RegionActor key1Icon;
  private RegionActor key2Icon;
  /**
   * Package-private so the pause and mute listeners can read their checked state; buildHud creates
   * both as buttons of the menu window.
   */
  Button pauseButton;
  Button muteButton;
  WorldViewActor worldView;

  //windows
  private MenuPanel window;
  DialogPanel resultDialog;
  private LevelCompleteDialog winDialog;

  //other
  GameView game;
  private ControlMode controlMode;
  /**
   * Set by showGameOver; ResultCancelListener then reloads the level instead of only closing the
   * dialog.
   */
  boolean gameOver;
  // The level banner's background; it stays alive while the banner is on the stage.
  private Texture bannerTexture;

  public GameHud(GameView game){
    super();
    // Keeps a 1440 by 900 virtual area fully visible and extends one axis to match the screen's
    // aspect ratio, so the layout sizes below use these units.
    setViewport(new ExtendViewport(1440, 900));
    this.game = game;
    controlMode = GameSettings.getInstance().getControlType();
    GameState.getInstance().setHud(this);
    gameOver = false;
  }

  /**
  * Sets the new screen to be displayed after a fading effect.
  *
  * @param screen - the screen that will replace the current one.
  * @param showing - the flag passed on together with the screen.
  */
  void fadeToScreen(ScreenId screen, boolean showing){
    Actor fade = new FadeOverlay(0);
    // The overlay fades in over half a second, and ShowScreenAction switches screens only after
    // that fade has finished.
    fade.addAction(sequence(fadeIn(0.5f), new ShowScreenAction(this, screen, showing)));
    addActor(fade);
  }

  /**
  * Processes device's orientation to move even when no virtual controller is used.
  * This is the compass mode.
  */
  private void applyTilt(){
    float p = Gdx.input.getPitch();
    float r = Gdx.input.getRoll();
    // libGDX reports these angles in degrees, and a tilt counts only from 13 degrees either way.
    // With pitch 5 and roll -8 both are under it, so the direction is cleared.
    if(!(Math.abs(p) >= 13) && !(Math.abs(r) >= 13)) game.setDirection(null);
    else{
      // The larger angle wins, and a tie goes to roll. Pitch 20 with roll 5 gives LEFT, pitch -6
      // with roll -30 gives DOWN, and pitch 15 with roll -15 takes the roll branch and gives DOWN.
      if(Math.abs(p) > Math.abs(r)){
        if(p >= 13) game.setDirection(Direction.LEFT);
        else if(p <= -13) game.setDirection(Direction.RIGHT);
        else return;
      } else{
        if(r >= 13) game.setDirection(Direction.UP);
        else if(r <= -13) game.setDirection(Direction.DOWN);
        else return;
      }
    }
  }

  /**
  * Initializes and adds level "Level n" banner.
  */
  private void showLevelBanner(){
    String text = GameSettings.getInstance().getCurrentPack() + " - "
                  + GameState.getInstance().getLevelIndex();

    // A one-pixel black texture, stretched over the whole stage, gives the banner an opaque
    // background; the pixmap is only needed to create it and is disposed below.
    Pixmap pm = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    pm.setColor(Color.BLACK);
    pm.fill();
    bannerTexture = new Texture(pm);

    TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(bannerTexture));
    Table table = new Table();
    table.setBackground(drawable);
    table.setFillParent(true);
    table.toFront();
    // Disabled touch lets taps reach the controls beneath while the banner is still showing.
    table.setTouchable(Touchable.disabled);

    table.add(new Label("Level", GameAssets.getInstance().skin, "text"));
    table.row();
    table.add(new Label(text, GameAssets.getInstance().skin, "text")).padTop(-80);

    pm.dispose();

    table.getColor().a = 1;
    // The banner stays for 1.2 seconds, fades over one second, then is hidden. It stays on the
    // stage, so its texture is released only in dispose.
    table.addAction(sequence(delay(1.2f), fadeOut(1f), Actions.hide()));
    addActor(table);
  }

  /**
  * Utility to toggle sound pause/resume.
  *
  * @param mute - true to pause the sound. The sound also stays paused while
  * the game is paused; otherwise the menu slides out.
  */
  final void setMuted(boolean mute){
    // Sound stays paused while the pause button is checked, even when unmuting.
    AudioManager.getInstance().setPaused(mute || pauseButton.isChecked());
    // While the game is paused, act holds the menu up. Otherwise the menu slides below the bottom
    // edge in 0.1 seconds.
    if(!pauseButton.isChecked()){
      window.clearActions();
      window.addAction(moveTo(window.getX(), -window.getHeight(), 0.1f));
    }
  }

  /**
  * Utility to slide in the menu from the bottom edge of stage and out again after a delay.
  */
  final void slideInWindow(){
    if(!window.isVisible() && !resultDialog.isVisible() && !winDialog.isVisible()){
      // Centres the menu horizontally just below the stage: with a 1440-wide stage and a 600-wide
      // menu, x is 420 and y is minus the menu height.
      window.setPosition((getWidth() - window.getWidth()) / 2, -window.getHeight());
      // Bounces up to a y equal to its own height in 0.4 seconds, stays two seconds, then drops
      // out of view in 0.1 seconds.
      window.addAction(sequence(moveTo(window.getX(), window.getHeight(), 0.4f, Interpolation.bounceOut)
                                , delay(2.f), moveTo(window.getX(), -window.getHeight(), 0.1f)));
    }
  }

  @Override
  public int getElapsedSeconds(){
    // Integer division truncates, so 2999 milliseconds report as 2 seconds.
    return (int)(stopwatch.getElapsedMillis() / 1000);
  }

  @Override
  public void setSteps(int steps){
    stepCounter.setCount(steps);
  }

  public void resize(int width, int height){
    getViewport().update(width, height, true);
  }

  @Override
  public void setKeyVisible(int id, boolean on){
    Actor key;
    switch(id){
      case 0: key = key0Icon;break;
      case 1: key = key1Icon;break;
      case 2: key = key2Icon;break;
      default:return;
    }
    key.setVisible(on);
  }

  @Override
  public void showMessage(String text){
    if(resultDialog.isVisible() || window.isVisible()) return;
    // The first part is the title and the second is the message: "Locked~Find the key" gives the
    // title "Locked" and the message "Find the key".
    String[] parts = text.split("~");
    resultDialog.setTitle(parts[0]);
    resultDialog.setMessage(parts[1], true);
    resultDialog.fitToStage(this);
    resultDialog.setVisible(true);
  }

  @Override
  public void dispose(){
    super.dispose();
    // The HUD created the banner texture itself, so it releases it here after the stage.
    bannerTexture.dispose();
  }

  @Override
  public void act(float delta){
    super.act(delta);
    //tilt processing
    if(controlMode == ControlMode.COMPASS) applyTilt();

    // While paused, and unless the win dialog is up, the menu is pinned at its raised position
    // every frame; a moveTo without a duration jumps there at once.
    if(pauseButton.isChecked() && !window.isVisible() && !winDialog.isVisible())
      window.addAction(moveTo((getWidth() - window.getWidth()) / 2, window.getHeight()));
  }

  @Override
  public void showGameOver(){
    // The same guard as showMessage, so the sounds and gameOver flag are set at most once per open
    // dialog.
    if(resultDialog.isVisible() || window.isVisible()) return;
    AudioManager.getInstance().playSound(AudioManager.SoundEffect.LOSE);
    AudioManager.getInstance().stopMusic();

    // Read by ResultCancelListener: closing this dialog then reloads the level.
    gameOver = true;
    resultDialog.setTitle("INFO");
    resultDialog.setMessage("           GAME OVER", true);
    resultDialog.fitToStage(this);
    resultDialog.setVisible(true);
  }

  @Override
  public void setCoins(int count){
    coinCounter.setCount(count);
  }

  @Override
  public void setRocketVisible(boolean on){
    rocketIcon.setVisible(on);
  }

  @Override
  public void showWin(){
    if(winDialog.isVisible()) return;
    // Pausing the stopwatch fixes the elapsed time at the moment of winning.
    stopwatch.setPaused(true);
    AudioManager.getInstance().playSound(AudioManager.SoundEffect.WIN);
    AudioManager.getInstance().stopMusic();
    winDialog.layoutOnStage(this);
    // A button back to the levels screen is added each time the dialog opens past the guard above.
    winDialog.addButton("cancel", new OpenLevelsListener(this));
    winDialog.setVisible(true);
  }

  @Override
  public void setGems(int gems){
    gemCounter.setCount(gems);
  }

  public void setPaused(boolean paused){
    pauseButton.setChecked(paused);
    stopwatch.setPaused(paused);
    game.setPaused(paused);
    AudioManager.getInstance().setPaused(paused || muteButton.isChecked());
    // Pausing cancels any pending slide-out from slideInWindow, so act can keep the menu up.
    // Resuming slides the menu below the stage in 0.1 seconds.
    if(paused) window.clearActions();
    else window.addAction(moveTo(window.getX(), -window.getHeight(), 0.1f));
  }

  /**
   * Must run once before the stage acts or gets HUD updates, because it creates every actor that
   * the other methods use.
   */
  public void buildHud(){
    String gemIcon;

    stopwatch = new StopwatchActor();
    // A nonzero crystal mode selects the crystal icon; either way the counter starts at the gems
    // left.
    gemIcon = GameState.getInstance().getCrystalMode() != 0 ? "hud-crystal" : "hud-gem";
    gemCounter = new CounterDisplay(gemIcon, 125);
    coinCounter = new CounterDisplay("hud-coin", 125);
    seedCounter = new CounterDisplay("hud-seed", 125);
    stepCounter = new CounterDisplay("hud-step", 180);
    key0Icon = new RegionActor("hud-key-00");
    key1Icon = new RegionActor("hud-key-01");
    key2Icon = new RegionActor("hud-key-02");
    rocketIcon = new RegionActor("hud-rocket");
    wheelIcon = new RegionActor("hud-wheel");
    bootIcon = new RegionActor("hud-iron-boot");
    gemCounter.setCount(GameState.getInstance().getGemsLeft());

    Button menu = new Button(GameAssets.getInstance().skin, "hud-menu");
    menu.addListener(new OpenWindowListener(this));

    Button magnifier = new Button(GameAssets.getInstance().skin, "hud-magnifier");
    magnifier.addListener(new MagnifierListener(this));

    window = new MenuPanel(GameAssets.getInstance().skin, "window");
    window.setY(-window.getHeight());
    window.addButton("replay", new ReplayListener(this));
    pauseButton = window.addButton("pause", new PauseToggleListener(this));
    muteButton = window.addButton("mute", new MuteToggleListener(this));
    // Mute can't be toggled when the volume setting is zero, and its checked state starts from
    // whether audio is already paused.
    muteButton.setDisabled(GameSettings.getInstance().getAudioVolume() == 0);
    muteButton.setChecked(AudioManager.getInstance().isPaused());
    window.addButton("exit", new ExitListener(this));

    resultDialog = new DialogPanel(GameAssets.getInstance().skin, 840);
    resultDialog.setVisible(false);
    resultDialog.addButton("cancel", new ResultCancelListener(this));

    winDialog = new LevelCompleteDialog(GameAssets.getInstance().skin);
    winDialog.setVisible(false);

    //load D-pad
    DirectionForwarder forwarder = new DirectionForwarder(this);
    CallbackButton left = new CallbackButton(Direction.LEFT, "hud-arrow-left", forwarder);
    CallbackButton right = new CallbackButton(Direction.RIGHT, "hud-arrow-right", forwarder);
    CallbackButton up = new CallbackButton(Direction.UP, "hud-arrow-up", forwarder);
    CallbackButton down = new CallbackButton(Direction.DOWN, "hud-arrow-down", forwarder);

    //PAD2 has a second pair of up/down buttons
    CallbackButton up2 = null;
    CallbackButton down2 = null;
    // The extra pair exists only for PAD2; in other modes up2 and down2 stay null and are never
    // added.
    if(GameSettings.getInstance().getControlType() == ControlMode.PAD2){
      up2 = new CallbackButton(Direction.UP, "hud-arrow-up", forwarder);
      down2 = new CallbackButton(Direction.DOWN, "hud-arrow-down", forwarder);
    }

    worldView = new WorldViewActor();
    worldView.addListener(new TouchHintListener(this));

    //Build layout
    Table layout = new Table();
    layout.setFillParent(true);

    Table subTable = new Table(); //add stopwatch, world view & top indicators
    subTable.add(stopwatch).pad(3, 5, 0, 0);
    subTable.add(worldView).expandX();

    subTable.add(bootIcon).top().pad(10, 5, 0, 0);
    subTable.add(wheelIcon).top().pad(10, 5, 0, 0);
    subTable.add(rocketIcon).top().pad(10, 5, 0, 0);
    subTable.add(key0Icon).top().pad(10, 5, 0, 0);
    subTable.add(key1Icon).top().pad(10, 5, 0, 0);
    subTable.add(key2Icon).top().pad(10, 5, 0, 5);
    subTable.add(stepCounter).top();
    subTable.add(seedCounter).top();
    subTable.add(coinCounter).top();
    subTable.add(gemCounter).top();

    Table padTable = new Table(); //the D-Pad(s)
    if(GameSettings.getInstance().getControlType() == ControlMode.PAD1){ //D-Pad with 1 pad
      // Three 150 by 150 rows form a cross. Up and down span both columns so they sit centred, and
      // the 35-unit negative padding pulls them toward left and right, which are pushed 35 apart
      // each.
      padTable.row().size(150, 150).padBottom(-35);
      padTable.add(up).colspan(2);
      padTable.row().size(150, 150);
      padTable.add(left).padRight(35);
      padTable.add(right).padLeft(35);
      padTable.row().size(150, 150).padTop(-35);
      padTable.add(down).colspan(2);
    }else if(GameSettings.getInstance().getControlType() == ControlMode.PAD2){ // with 2 pads
      // Each row puts one button at the left edge and its twin at the right edge, giving two
      // columns of controls across the stage width.
      padTable.row().size(150, 150);
      padTable.add(up);
      padTable.add(up2).right().expandX();
      padTable.row().size(150, 150);
      padTable.add(left);
      padTable.add(right).right().expandX();
      padTable.row().size(150, 150);
      padTable.add(down);
      padTable.add(down2).right().expandX();
    }

    //add components to stage
    addActor(layout);
    layout.top().left();
    layout.add(subTable).colspan(3).expandX().fillX(); //subTable -> 1st row
    layout.row(); //row 2
    //the D-pad(s) and the magnifier button
    Cell<?> cell;
    if(GameSettings.getInstance().getControlType() == ControlMode.PAD1){
      layout.add(padTable).expandY().bottom().left();
      cell = layout.add(magnifier).expandX();
    }else if(GameSettings.getInstance().getControlType() == ControlMode.PAD2){
      // The PAD2 pad fills two columns and all spare space, so the magnifier and menu drop to a
      // third row.
      layout.add(padTable).colspan(2).expand().fill();
      layout.row();
      cell = layout.add(magnifier).expandX();
    } else cell = layout.add(magnifier).expand();
    cell.bottom().right();
    //the last cell of row 2 - menu button
    layout.add(menu).bottom().right();

    // The menu and dialogs are added as plain children, not cells, so they keep their own
    // positions and draw above the laid-out controls.
    layout.addActor(window);
    layout.addActor(resultDialog);
    layout.addActor(winDialog);

    //start components
    setRocketVisible(false);
    setWheelVisible(false);
    setBootVisible(false);
    setKeyVisible(0, false);
    setKeyVisible(1, false);
    setKeyVisible(2, false);
    // The banner is added last, so it draws above the whole layout while it fades.
    showLevelBanner();
    stopwatch.start();
  }

  @Override
  public void setSeeds(int seeds){
    seedCounter.setCount(seeds);
  }

  @Override
  public void setWheelVisible(boolean on){
    wheelIcon.setVisible(on);
  }

  @Override
  public void setBootVisible(boolean on){
    bootIcon.setVisible(on);
  }
}
