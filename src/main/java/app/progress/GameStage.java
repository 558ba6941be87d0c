/*
 * A scene2d Stage that builds one level from pack records into four layer groups, places the
 * player on the tile named "start", and links tiles through their static registries. Each unpaused
 * frame act sends the direction set by the input handlers either to camera panning or to the
 * player, then runs the actors, then updates the camera. loadLevel must run after construction and
 * before act, because act uses the player it creates. dispose stops the music and drops the
 * GameState singleton.
 */
package app.progress;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.data.GameSettings;
import game.actor.ColorDoor;
import game.actor.ColorSwitch;
import game.actor.ColorToggle;
import game.actor.PillarSwitch;
import game.actor.Cannon;
import game.actor.DirectionalActor;
import game.actor.DirectionalArrow;
import game.actor.Fan;
import game.actor.GemCounter;
import game.actor.Gate;
import game.actor.AlternatingGate;
import game.actor.Coin;
import game.actor.Grappler;
import game.actor.Launcher;
import game.actor.Lever;
import game.actor.FanSwitch;
import game.actor.MovingBlock;
import game.actor.Player;
import game.actor.RotatingGate;
import game.actor.SceneSwitch;
import game.actor.SpecialPickup;
import game.actor.CannonBody;
import game.actor.Spinner;
import game.actor.Switch;
import game.actor.TideSwitch;
import game.actor.Tile;
import game.actor.Turret;
import game.actor.Vehicle;
import game.actor.ActorFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class GameStage extends Stage implements GameView {
  /**
   * Map size in tiles, taken from the type-2 record and scaled by tileSize for the camera bounds.
   */
  private float mapWidth;
  private float mapHeight;
  private float tileSize;
  private Player player;
  private CameraController cameraController;
  private boolean freeCamera;
  /**
   * Set by the input handlers and read every unpaused frame until set back to null.
   */
  private Direction pendingDirection;
  private boolean paused;

  public GameStage(int levelIndex) {
    // loadLevel reads this index back from GameState to choose the level.
    GameState.getInstance().setLevelIndex(levelIndex);
    // The first ground tile region's pixel width serves as the world unit for the viewport and for Tile
    // positions.
    this.tileSize = GameAssets.getInstance().groundAssets.getRegion(0).getRegionWidth();
    float aspect = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();

    // Fixed number of tile rows, width follows the screen's aspect ratio
    float desiredTileRows = GameSettings.getInstance().getTileZoom() < 3 ? GameSettings.getInstance().getTileZoom() : 3;
    // For example, zoom 2 gives 9 rows, and a 16:9 screen gives round(16/9 x 9) = 16 columns. The
    // viewport is at least 16 x 9 tiles, and ExtendViewport widens one axis to fill the screen.
    float totalRows = desiredTileRows + 7;
    float newWidth = Math.round(aspect * totalRows);

    setViewport(new ExtendViewport(newWidth * tileSize, totalRows * tileSize));
    cameraController = new CameraFollower(getCamera());
    Tile.tileSize = tileSize;
    freeCamera = false;
    pendingDirection = null;
    paused = false;
  }

  public void resize(int w, int h) {
    // Passing true recentres the camera on the world. In follow mode the next camera update
    // repositions it.
    getViewport().update(w, h, true);
  }

  public void setDirection(Direction direction) {
    pendingDirection = direction;
  }

  public void setFreeCamera(boolean freeCamera) {
    this.freeCamera = freeCamera;
    if (!freeCamera) {
      // Leaving free camera mode makes the camera ease back instead of staying where panning left
      // it.
      cameraController.resumeFollow();
    }
  }

  public void act(float delta) {
    // While paused, neither actors nor the camera advance.
    if (!paused) {
      if (pendingDirection != null) {
        if (freeCamera) {
          cameraController.pan(pendingDirection);
        } else {
          // The held direction launches the player again every frame until it is cleared.
          player.launch(pendingDirection);
        }
      }
      super.act(delta);
      // In free camera mode the follower is skipped, so panned positions persist.
      if (!freeCamera) {
        cameraController.update(delta);
      }
    }
  }

  public void setPaused(boolean paused) {
    this.paused = paused;
  }

  public void loadLevel() {
    Array<LevelData> records =
        PackLoader.loadRecords(
            GameSettings.getInstance().getCurrentPack(),
            GameState.getInstance().getLevelIndex());

    Tile tile, tile2;
    int num;

    // Layers 0 to 3
    addActor(new Group());
    // Each tile's layer() indexes these root children, so the four groups must be added before any
    // other actor and layer() must return 0 to 3.
    addActor(new Group());
    addActor(new Group());
    addActor(new Group());

    for (LevelData record : records) {
      // Type 1 records are skipped. Types 2 to 5 set map size, music and targets rather than
      // creating tiles.
      switch (record.getType()) {
        case 1:
          break;
        case 3:
          int trackId = record.getValue(0);
          AudioManager.getInstance().playMusic(trackId);
          break;
        case 2:
          mapWidth = record.getX();
          mapHeight = record.getY();
          break;
        case 4:
          // Two bytes make a 16-bit value, high byte first. For example, values 1 and 44 give 1 x
          // 256 + 44 = 300.
          num = record.getValue(0) * 256 + record.getValue(1);
          GameState.getInstance().setTargetTime(num);
          break;
        case 5:
          num = record.getValue(0) * 256 + record.getValue(1);
          GameState.getInstance().setTargetMoves(num);
          break;
        case 62:
          // Three type-106 parts attached in the record's direction
          tile = ActorFactory.create(record);
          ((Group) getActors().get(tile.layer())).addActor(tile);
          // j runs 2 down to 0, so the parts are made farthest first, at offsets 3, 2, then 1 from
          // the record. Any direction other than the four leaves part null.
          for (int j = 2; j >= 0; j--) {
            LevelData part;
            switch (Direction.fromId(record.getValue(1))) {
              case LEFT:
                // For example, a record at x 10 facing LEFT makes parts at x 7, 8, then 9.
                part =
                    new LevelData(
                        106,
                        record.getX() - j - 1,
                        record.getY(),
                        record.getValue(0),
                        record.getValue(1));
                break;
              case RIGHT:
                part =
                    new LevelData(
                        106,
                        record.getX() + j + 1,
                        record.getY(),
                        record.getValue(0),
                        record.getValue(1));
                break;
              case UP:
                part =
                    new LevelData(
                        106,
                        record.getX(),
                        record.getY() + j + 1,
                        record.getValue(0),
                        record.getValue(1));
                break;
              case DOWN:
                part =
                    new LevelData(
                        106,
                        record.getX(),
                        record.getY() - j - 1,
                        record.getValue(0),
                        record.getValue(1));
                break;
              default:
                part = null;
                break;
            }
            // The record's own tile is cast to Fan, and each part is attached to it in creation
            // order.
            tile2 = ActorFactory.create(part);
            ((Group) getActors().get(tile2.layer())).addActor(tile2);
            ((Fan) tile).attach(tile2);
          }
          break;
        case 86:
          // Chain of type-85 segments stacked above the record
          tile = null;
          // Each segment is created with the previous one passed in, so they chain from the top
          // down. For example, value 4 gives segments at y+3, y+2 and y+1, and then the record's
          // tile at y receives the last one. A value of 1 or less creates no segments, and the
          // base gets null.
          num = record.getValue(1) - 1;
          for (int j = num; j > 0; j--) {
            tile = ActorFactory.create(new LevelData(85, record.getX(),
                                                     record.getY() + j,
                                                     record.getValue(0)), tile);
            ((Group) getActors().get(tile.layer())).addActor(tile);
          }
          tile = ActorFactory.create(record, tile);
          ((Group) getActors().get(tile.layer())).addActor(tile);
          break;
        case 111:
          tile = ActorFactory.create(record);
          ((Group) getActors().get(tile.layer())).addActor(tile);
          // Adds a type-112 tile one column to the left of the record.
          tile = ActorFactory.create(new LevelData(112, record.getX() - 1,
                                                   record.getY()));
          ((Group) getActors().get(tile.layer())).addActor(tile);
          break;
        default:
          tile = ActorFactory.create(record);
          ((Group) getActors().get(tile.layer())).addActor(tile);
          break;
      }
    }
    // findActor searches the whole tree by name, so the level needs a tile named "start". Its
    // pixel position is divided by tileSize to get back tile coordinates.
    Tile startTile = getRoot().findActor("start");
    player =
        (Player) ActorFactory.create(
            new LevelData(50, startTile.getX() / this.tileSize, startTile.getY() / this.tileSize),
                         startTile);
    ((Group) getActors().get(player.layer())).addActor(player);
    // Directional actors in layer 2 take a base from their own hit test. Grapplers and Launchers
    // use hitAt(1), and Cannons use hitAt(0).
    for (Actor a : ((Group) getActors().get(2)).getChildren()) {
      if (a instanceof Grappler || a instanceof Launcher) {
        ((DirectionalActor) a).setBase(((Tile) a).hitAt(1));
      } else if (a instanceof Cannon) {
        ((DirectionalActor) a).setBase(((Tile) a).hitAt(0));
      }
    }
    // These registries are static and outlive a level, so each is emptied before this level's
    // tiles register.
    ColorSwitch.clearRegistry();
    Switch.clearAll();
    MovingBlock.clearLinks();
    SceneSwitch.clearRegistry();
    Grappler.clearRegistry();
    Lever.clearRegistry();
    TideSwitch.clearRegistry();
    FanSwitch.clearLinks();
    PillarSwitch.clearRegistry();
    // The three scans register tiles by layer: layer 0 here, then layers 1 and 2.
    for (Actor a : ((Group) getActors().get(0)).getChildren()) {
      if (a instanceof ColorDoor) {
        ColorSwitch.register((Tile) a);
      } else if (a instanceof FanSwitch) {
        FanSwitch.radioLink((Tile) a);
      } else if (a instanceof SceneSwitch ||
                 a instanceof AlternatingGate ||
                 a instanceof RotatingGate ||
                 a instanceof Gate) {
        SceneSwitch.register((Tile) a);
      } else if (a instanceof Spinner) {
        // With more than one Spinner, the last one scanned is the target.
        Vehicle.setTarget((Tile) a);
        GemCounter.setTarget((Tile) a);
      } else if (a instanceof Lever ||
                 a instanceof DirectionalArrow) {
        Lever.register((Tile) a);
      } else if (a instanceof TideSwitch ||
                 a instanceof Turret) {
        TideSwitch.register((Tile) a);
      }
    }
    for (Actor a : ((Group) getActors().get(1)).getChildren()) {
      if (a instanceof CannonBody) {
        Switch.register((Tile) a);
      } else if (a instanceof Coin) {
        // Each Coin is counted through countCoin, and each Vehicle or GemCounter through countGem.
        GameState.getInstance().countCoin();
      } else if (a instanceof Fan) {
        FanSwitch.radioLink((Tile) a);
      } else if (a instanceof Vehicle) {
        GameState.getInstance().countGem();
      } else if (a instanceof GemCounter) {
        GameState.getInstance().countGem();
        // Any GemCounter sets the crystal mode to 1, however many there are.
        GameState.getInstance().setCrystalMode(1);
      } else if (a instanceof SpecialPickup) {
        GameState.getInstance().markBootInLevel();
      } else if (a instanceof ColorToggle) {
        PillarSwitch.register((Tile) a);
      }
    }
    for (Actor a : ((Group) getActors().get(2)).getChildren()) {
      if (a instanceof Cannon) {
        Switch.register((Tile) a);
      } else if (a instanceof Grappler) {
        Grappler.register((Tile) a);
      } else if (a instanceof MovingBlock) {
        MovingBlock.radioLink((Tile) a);
      }
    }
    // Bounds are in pixels. Pan speed is a third of a tile per frame.
    cameraController.setBounds(mapWidth * this.tileSize, mapHeight * this.tileSize);
    cameraController.setPanSpeed(this.tileSize / 3);
    cameraController.setPlayer(player);
    // Fans and Cannons get the camera through static hooks, and Tile gets the player the same way.
    Fan.setCameraController(cameraController);
    Cannon.setHandler(cameraController);
    Tile.player = player;
    AudioManager.getInstance().resumeMusic();
  }

  public void dispose() {
    // Resetting GameState means the next level starts from zeroed counters, but it needs setHud
    // again.
    super.dispose();
    AudioManager.getInstance().stopMusic();
    GameState.getInstance().reset();
  }
}
