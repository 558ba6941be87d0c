/*
 * A goal-like tile (type 93, layer 0) that type-50 and type-112 actors may cross. While state is 0
 * it shows the animation's first frame. Once activate sets state to 1 it plays the animation, and
 * a player landing on it then triggers the win.
 */
package game.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.assets.GameAssets;
import app.data.Direction;
import app.progress.GameState;

public class Spinner extends Tile {

    /**
     * Starts at the constructor's value; activate only ever sets 1.
     */
    private int state;
    private final Animation<TextureRegion> animation;
    private float stateTime;

    public Spinner(float x, float y, int state) {
        super(x, y);
        this.state = state;
        this.animation = GameAssets.getInstance().targetAssets.getTargetAnimation();
    }

    @Override
    public int typeId() {
        return 93;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        return switch(e.typeId()){
            case 50, 112 -> true;
            default -> false;
        };
    }


    @Override
    public void act(float delta) {
        // stateTime advances only while active, so the animation starts from its beginning when
        // the tile is activated.
        this.frame = (state == 0) ? animation.getKeyFrame(0) : animation.getKeyFrame(stateTime += delta);
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        state = 1;
    }

    @Override
    public void onCollide(DirectionalActor e) {
        if (e.typeId() == 50) {
            // Landing on an active spinner blocks the player and shows the win dialog, unless the
            // player is driving.
            if(state == 1 && ((Player)e).getMode() != PlayerState.DRIVE) {
                // Blocking through the shared Tile.player stops any further launch while the win
                // is shown.
                Tile.player.setBlocked(true);
                GameState.getInstance().showWin();
            }
        }
    }
}
