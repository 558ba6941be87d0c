/*
 * Fan tile on layer 1 that holds its first frame while off and advances its animation while
 * running. Attached tiles receive the same direction through onPush. Switching the fan on asks the
 * shared camera controller to follow it smoothly; switching off leaves the camera alone.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import app.progress.CameraController;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/** Fan that toggles when pushed from its own direction and passes the push on to attached tiles. State 0 = off; state 1 = running. */
public class Fan extends Tile {

    private final Animation<TextureRegion> animation;

    /**
     * Shared by every fan. setCameraController must run before any push turns a fan on, because
     * onPush calls it directly.
     */
    private static CameraController cameraController;
    private float elapsedTime;
    private int state;
    private Direction windDir;
    private Array<Tile> linked = new Array<>();

    public Fan(float x, float y, int state, Direction windDir) {
        super(x, y);

        this.state = state;
        this.windDir = windDir;

        animation = GameAssets.getInstance().fanAssets.getFanAnimation(windDir);

        setName("fan" + windDir.toString());
    }

    public static void setCameraController(CameraController controller) {
        cameraController = controller;
    }

    private void activateLinked() {
        // Linked tiles receive windDir, so an attached DirectionalDoor toggles only if its own
        // direction matches.
        for (Tile tile : linked) tile.onPush(windDir);
    }


    @Override
    public int typeId() { return 62; }

    public void attach(Tile tile) {
        linked.add(tile);
    }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        return false;
    }

    @Override
    public void act(float delta) {
        if (state == 0) {
            frame = animation.getKeyFrame(0);
        }
        else {
            elapsedTime += delta;
            frame = animation.getKeyFrame(elapsedTime);
        }
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onPush(Direction dir) {
        // A push from any other direction changes nothing and reaches no linked tile.
        if (windDir == dir) {
            state = (state+1) % 2;

            // Linked tiles are notified both when the fan switches on and when it switches off.
            activateLinked();

            if (state == 1)
                cameraController.followSmooth(this);
        }
    }
}
