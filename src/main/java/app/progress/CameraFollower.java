/*
 * Moves a camera to track the player, an actor it was told to focus on, or manual pans, and every
 * position it writes goes through clampCamera so the view stays inside the map bounds. update runs
 * each frame. With no target and no recentering it snaps straight to the player. Otherwise it
 * eases toward the point. After followSmooth reaches its target, the camera waits one second,
 * eases back to the player, and then unblocks the player. setBounds and setPlayer must be called
 * before update, and the player must be a Player for the casts below.
 */
package app.progress;

import game.actor.Player;
import app.data.Direction;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CameraFollower implements CameraController {
    /**
     * This is a lerp fraction applied per call, not scaled by dt. For example, with the target 100
     * units away the camera moves 5.5 units this frame.
     */
    private static final float CHASE_SPEED = 0.055f;    // Lower is slower
    private Camera camera;
    private Actor target;
    private Actor player;
    private float boundsWidth;
    private float boundsHeight;
    /**
     * True while the camera is easing instead of snapping, which also enables the arrival check in
     * moveTowards.
     */
    private boolean recentering;
    /**
     * Seconds left to hold still after cancelFollow before easing back to the player.
     */
    private float resumeDelay;
    private float panSpeed;

    public CameraFollower(Camera camera) {
        this.camera = camera;
        this.recentering = false;
        this.resumeDelay = 0f;
    }

    private void moveTowards(float targetX, float targetY) {
        float newX = MathUtils.lerp(camera.position.x, targetX, CHASE_SPEED);
        float newY = MathUtils.lerp(camera.position.y, targetY, CHASE_SPEED);
        clampCamera(newX, newY);

        if (recentering) {
            float viewW = camera.viewportWidth;
            float viewH = camera.viewportHeight;
            // Each axis counts as arrived when it is pinned at a clamp edge, where the target may
            // be out of reach, or when it is within 5 units of the target. The exact comparison
            // can match because clampCamera assigns the bound values themselves.
            boolean closeX = camera.position.x == (viewW / 2) ||
                    camera.position.x == (boundsWidth - viewW / 2) ||
                    Math.abs(camera.position.x - targetX) < 5f;
            boolean closeY = camera.position.y == (viewH / 2) ||
                    camera.position.y == (boundsHeight - viewH / 2) ||
                    Math.abs(camera.position.y - targetY) < 5f;
            // With a target set, arrival starts the return to the player, and cancelFollow sets
            // recentering back to true. With no target the player was the destination, so arrival
            // unblocks the player.
            if (closeX && closeY) {
                recentering = false;
                if (target != null) {
                    cancelFollow();
                } else if (((Player)player).isBlocked()) {
                    ((Player)player).setBlocked(false);
                }
            }
        }
    }

    /**
     * Keeps the view centre half a viewport inside each edge. For example, a viewport 20 wide on a
     * map 50 wide limits x to the range 10 to 40.
     */
    private void clampCamera(float x, float y) {
        float viewW = camera.viewportWidth;
        float viewH = camera.viewportHeight;
        camera.position.x = MathUtils.clamp(x, viewW / 2, boundsWidth - viewW / 2);
        camera.position.y = MathUtils.clamp(y, viewH / 2, boundsHeight - viewH / 2);
    }

    @Override
    public void cancelFollow() {
        target = null;
        // Sets a one-second pause before the camera eases back to the player.
        resumeDelay = 1f;
        recentering = true;
    }

    @Override
    public void update(float dt) {
        float targetX = 0, targetY = 0;

        if (recentering) {
            if (target != null) {
                targetX = target.getX();
                targetY = target.getY();
            } else if (resumeDelay > 0f) {
                resumeDelay -= dt;
                return;
            } else {
                targetX = player.getX();
                targetY = player.getY();
            }
        } else {
            if (target == null) {
                // Plain following snaps directly to the player with no easing.
                clampCamera(player.getX(), player.getY());
                return;
            } else {
                targetX = target.getX();
                targetY = target.getY();
            }
        }

        moveTowards(targetX, targetY);
    }

    @Override
    public void setBounds(float mapWidth, float mapHeight) {
        this.boundsWidth = mapWidth;
        this.boundsHeight = mapHeight;
    }

    @Override
    public void pan(Direction direction) {
        float newX = camera.position.x;
        float newY = camera.position.y;

        // Each call moves one panSpeed step. It is called every frame while a direction is held.
        switch (direction) {
            case UP: newY += panSpeed; break;
            case DOWN: newY -= panSpeed; break;
            case LEFT: newX -= panSpeed; break;
            case RIGHT: newX += panSpeed; break;
            default: return;
        }

        clampCamera(newX, newY);
    }

    @Override
    public void focusNow(Actor target) {
        this.target = target;
        ((Player)player).setBlocked(true);
        recentering = false;
    }

    public void resumeFollow() {
        // With a target still set, the arrival check then ends the focus through cancelFollow.
        // Without one, the camera eases back to the player.
        recentering = true;
    }

    @Override
    public void setPanSpeed(float panSpeed) {
        this.panSpeed = panSpeed;
    }

    @Override
    public void setPlayer(Actor player) {
        this.player = player;
    }

    @Override
    public void followSmooth(Actor target) {
        this.target = target;
        ((Player)player).setBlocked(true);
        recentering = true;
    }
}
