/*
 * Cannon switch. Any tile registered through register is kept in a static list shared by all
 * switches until clearAll empties it. A player colliding with the switch flips its frame, pushes
 * every registered tile to the left and plays the cannon sound. A player hit only flips the frame.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Switch extends Tile {
    private static Array<Tile> all = new Array<>();
    private final Array<TextureAtlas.AtlasRegion> regions;
    private int index;

    public Switch(float x, float y) {
        super(x, y);
        this.regions = GameAssets.getInstance().cannonSwitchAssets.getCannonSwitchRegions();
        // Starts on region 1, and each activate alternates between regions 0 and 1.
        this.index = 1;
        this.frame = regions.get(index);
    }

    public static void register(Tile other) {
        all.add(other);
    }

    /**
     * Pushes every registered tile in the given direction.
     */
    private void pushAll(Direction dir) {
        // Cannon.onPush does nothing while the cannon is already moving, so a repeated push does
        // not restart a flight.
        for (Tile tile : all) tile.onPush(dir);
    }

    public static void clearAll() {
        all.clear();
    }

    @Override
    public int typeId() {
        return 111;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        // player or cannon
        return id == 50 || id == 112;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void activate() {
        index = ++index % 2;
        frame = regions.get(index);
    }

    @Override
    public void onCollide(DirectionalActor other) {
        if (other.typeId() == 50) {
            activate();
            // The push direction is always LEFT, whatever direction the player moved in.
            pushAll(Direction.LEFT);
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.CANNON);
        }
    }

    @Override
    public void onHit(DirectionalActor other) {
        if (other.typeId() == 50) {
            activate();
        }
    }
}
