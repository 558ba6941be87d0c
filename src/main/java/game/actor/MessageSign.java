/*
 * A sign tile that always blocks movement and, when touched, passes its fixed message to GameState
 * for display.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import app.progress.GameState;

public class MessageSign extends Tile {

    /**
     * Set once at construction. It must not be null, because onTouch calls length on it.
     */
    private final String message;

    public MessageSign(float x, float y, int i, String message) {
        super(x, y);
        this.message = message;
        frame = GameAssets.getInstance().guideSignAssets.getRegion(i);
    }

    private void showMessage() {
        GameState.getInstance().showMessage(message);
    }

    @Override
    public int typeId() {
        return 71;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        // Because the sign blocks every actor, it is only ever reached by touch, never entered.
        return false;
    }

    @Override
    public int layer() {
        return 1;
    }

    /**
     * An empty message never triggers. Only actors of type 50 make the sign show its message through
     * GameState.
     */
    @Override
    public void onTouch(DirectionalActor actor) {
        if (message.length() > 0 && actor.typeId() == 50) {
            showMessage();
        }
    }
}
