package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import app.progress.CameraController;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Hidden until launched. It then travels tile to tile in one direction and keeps relaunching
 * itself until the next tile cannot be entered.
 */
public class Cannon extends DirectionalActor {
    private static CameraController handler;
    private float stateTime;
    private final Animation<TextureRegion> animation;
    private int phase;
    private Tile anchor;

    public Cannon(float x, float y) {
        // The draw offset is 0.3 by 0.45 of a tile. Speed is four widths per second, so a tile
        // of 100 gives speed 400.
        super(x, y, tileSize * 0.3f, tileSize * 0.45f);

        this.animation = GameAssets.getInstance().cannonFireAssets.getCannonFireAnimation();
        this.frame = animation.getKeyFrame(0f);
        this.speed = getWidth() * 4f;
        this.moving = false;
        this.setVisible(false);
    }

    /**
     * Must be set before any cannon is pushed or stops, since the handler is dereferenced without
     * a null check.
     */
    public static void setHandler(CameraController h) {
        handler = h;
    }

    @Override
    public int typeId() {
        return 112;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        return false;
    }

    @Override
    public void act(float delta) {
        // A parked cannon does nothing each frame, so launch() must set moving for it to advance.
        if (!moving) return;

        stateTime += delta;
        frame = animation.getKeyFrame(stateTime);
        step(speed * delta,speed * delta);

        // Halfway to the next tile: continue if it can be entered, otherwise stop and hide
        if (phase == 0 && distanceToBase() >= getWidth() * 0.5f) {
            if (canMove(direction)) {
                if (!isVisible()) setVisible(true);
                phase = 1;
                tip.onLand(this);
            } else {
                moving = false;
                phase = 0;
                setVisible(false);
                handler.cancelFollow();
            }
        } else if (distanceToBase() >= getWidth()) {
            setPosition(tip.getX(), tip.getY());
            // launch() ignores calls while moving, so moving must be cleared before relaunching in
            // the same direction.
            moving = false;
            phase = 0;
            tip.onCollide(this);
            base = tip;
            launch(direction);
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void onPush(Direction dir) {
        if (!moving) {
            // The first base is remembered, so every push restarts from the original tile rather
            // than where the last flight ended.
            if (anchor == null) anchor = base;
            base = anchor;
            setPosition(base.getX(), base.getY());
            handler.focusNow(this);
            launch(dir);
        }
    }

    @Override
    public void launch(Direction dir) {
        // A second launch while in flight is ignored, so direction and tip stay fixed until the
        // cannon stops.
        if (!moving) {
            tip = base.tileTowards(dir);
            setDirection(dir);
            moving = true;
        }
    }
}
