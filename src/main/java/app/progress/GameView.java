/*
 * Commands the input handlers send to the running level.
 */
package app.progress;

import app.data.Direction;

public interface GameView {
    void setFreeCamera(boolean freeCamera);
    void setDirection(Direction direction);
    void setPaused(boolean paused);
}
