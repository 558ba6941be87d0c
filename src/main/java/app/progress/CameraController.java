/*
 * Camera operations a GameStage and tiles use to follow the player, pan freely, or focus on
 * another actor within map bounds.
 */
package app.progress;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.data.Direction;

public interface CameraController {
    public void update(float dt);
    public void setBounds(float mapWidth, float mapHeight);
    public void setPlayer(Actor player);
    public void setPanSpeed(float speed);
    public void pan(Direction direction);
    public void followSmooth(Actor target);
    public void focusNow(Actor target);
    public void resumeFollow();
    public void cancelFollow();
}
