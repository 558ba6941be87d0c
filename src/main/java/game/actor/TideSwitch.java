/*
 * A switch tile (type 95, layer 0) whose frame follows its 0/1 state. All switches share a static
 * registry of tiles. When the player steps onto a switch in state 1, every registered tile is
 * activated, Grappler.advanceAll runs, and a sound plays. The registry outlives any single switch
 * until clearRegistry empties it.
 */
package game.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;

public class TideSwitch extends Tile {
    private static Array<Tile> groupList = new Array<>();

    private final Array<TextureAtlas.AtlasRegion> highLow;
    private int state;

    public TideSwitch(float x, float y, int index) {
        super(x,y);
        this.highLow = GameAssets.getInstance().tideSwitchAssets.getTideSwitchRegions();
        this.state = index;
        this.frame = highLow.get(state);
    }

    public static void register(Tile t) {
        groupList.add(t);
    }

    public static void clearRegistry() {
        groupList.clear();
    }

    private void toggle() {
        for (Tile t : groupList) {
            t.activate();
        }
    }

    @Override
    public int typeId() {
        return 95;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        return switch(e.typeId()) {
            case 50, 112 -> true;
            default -> false;
        };
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Flips 0 to 1 or 1 to 0 and swaps the frame to match.
        state = (state + 1) % 2;
        this.frame = highLow.get(state);
    }

    @Override
    public void onStep(DirectionalActor e) {
        // Only state 1 reacts. If this switch is itself registered, the toggle flips it to 0, so
        // stepping on it again does nothing until something activates it.
        if (e.typeId() == 50 && state == 1) {
            toggle();
            Grappler.advanceAll();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.TIDE_SWITCH);
        }
    }
}
