/*
 * Two-state gate. The player and type 112 pass only while it is open (state 0). A player leaving
 * the gate flips it and plays the gate sound, so an open gate closes behind the player. A closed
 * gate opens only through activate from elsewhere.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Gate extends Tile {
    private final Array<TextureAtlas.AtlasRegion> regions;
    private int state;

    public Gate(float x, float y, int state) {
        super(x, y);
        this.regions = GameAssets.getInstance().circleGateAssets.getCircleGateRegions();
        this.state = state;
        this.frame = regions.get(state);
    }

    @Override
    public int typeId() {
        return 57;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        // player or cannon pass only while open
        if (id == 50 || id == 112) return state == 0;
        return false;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Toggles between 0 and 1: 0 becomes 1 and 1 becomes 0.
        state = ++state % 2;
        frame = regions.get(state);
    }

    @Override
    public void onExit(DirectionalActor other) {
        if (other.typeId() == 50) {
            activate();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.GATE);
        }
    }
}
