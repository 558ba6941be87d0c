/*
 * A floor gate with two states that admits the player along one axis at a time and swaps axes each
 * time the player steps off it. The state picks both the frame from the gate regions and the row
 * of the passable table. canInteract reads that row, and onExit flips the state through activate.
 * In state 0 the player may move UP or DOWN onto it; after leaving, state 1 admits only LEFT or
 * RIGHT, and the next exit switches back.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/** Alternating gate that flips between two sets of passable directions each time the player leaves it. */
public class AlternatingGate extends Tile {

    /**
     * The row is the gate state and the column is dir.index(). State 0 allows indices 0 and 2, and
     * state 1 allows 1 and 3.
     */
    private static final boolean[][] passable = new boolean[][]{
            {true, false, true, false},
            {false, true, false, true}
    };

    private final Array<TextureAtlas.AtlasRegion> regions;

    private int state;

    public AlternatingGate(float x, float y, int state) {
        super(x, y);

        regions = GameAssets.getInstance().gateAssets.getRegions();
        // state must be 0 or 1, because it indexes both regions and the passable rows.
        this.state = state;
        frame = regions.get(state);
    }


    @Override
    public int typeId() { return 67; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        // Only type 50 may enter, and the cast below relies on that type being a Player.
        if (entity.typeId() != 50) return false;
        Player player = (Player) entity;
        // A driving player is refused in either state.
        if (player.getMode() == PlayerState.DRIVE)
            return false;
        else
            return passable[state][dir.index()];
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Alternates 0, 1, 0 and keeps the picture in step with the state.
        state = (state+1) % 2;
        frame = regions.get(state);
    }

    @Override
    public void onExit(DirectionalActor entity) {
        // The gate flips only when the player leaves, so the next entry is checked against the
        // other direction set.
        if (entity.typeId() == 50) {
            activate();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.GATE);
        }

    }

}
