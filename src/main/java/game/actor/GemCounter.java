package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GemCounter extends Tile {
    /**
     * Shared across all counters. setTarget must be called before the last gem is taken, or
     * openTarget fails on null.
     */
    private static Tile target;
    private final Array<TextureAtlas.AtlasRegion> regions;
    private int state;

    public GemCounter(float x, float y) {
        super(x, y);
        this.regions = GameAssets.getInstance().crystalAssets.getCrystalRegions();
        this.state = 0;
        this.frame = regions.get(0);
    }

    public static void setTarget(Tile tile) {
        target = tile;
    }

    /**
     * Activates the registered tile. It is a no-op if that tile is
     * already in state 1.
     */
    public static void openTarget() {
        target.activate();
    }

    @Override
    public int typeId() {
        return 117;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        // Once activated (state 1), it blocks player and cannon and ignores further hits.
        if (id == 50 || id == 112) return state == 0;
        return false;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void activate() {
        if (state == 0) {
            state = 1;
            frame = regions.get(state);
        }
    }

    @Override
    public void onHit(DirectionalActor other) {
        if (other.typeId() == 50 && state == 0) {
            Player player = (Player)other;
            if (player.getMode() == PlayerState.DRIVE) return;
            activate();
            GameState.getInstance().removeGem();
            // The registered target is opened only when the gem count reaches 0, with a
            // different sound for that last hit.
            if (GameState.getInstance().getGemsLeft() == 0) {
                openTarget();
                AudioManager.getInstance().playSound(AudioManager.SoundEffect.ALL_GEMS);
            } else {
                AudioManager.getInstance().playSound(AudioManager.SoundEffect.COLLECT_GEM);
            }
        }
    }
}
