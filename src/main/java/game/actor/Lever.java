/*
 * Passes a player's step on to every tile in the shared static registry by calling activate on
 * each. It does so only while the lever shows frame 1, and then plays a switch sound. The lever's
 * own activate toggles between frames 0 and 1. A lever that is itself registered therefore flips
 * to frame 0 on its own step and ignores further steps until something activates it again.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * A lever that activates every registered {@link Tile} when
 * the player steps on it while it shows its second frame
 */
public class Lever extends Tile {

    /**
     * Static and shared by every lever until clearRegistry empties it.
     */
    private static Array<Tile> registry = new Array<>();
    private final Array<TextureAtlas.AtlasRegion> frames;
    private int frameIndex;

    public Lever(float x, float y, int frameIndex) {
        super(x, y);
        this.frames = GameAssets.getInstance().speedingSwitchAssets.getRegions();
        this.frameIndex = frameIndex;
        this.frame = frames.get(frameIndex);
    }

    public static void register(Tile tile) {
        registry.add(tile);
    }

    public static void clearRegistry() {
        registry.clear();
    }

    private void notifyLever() {
        for (Tile tile: registry)
            tile.activate();
    }

    @Override
    public int typeId() {
        return 91;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 50 || actor.typeId() == 112;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        frameIndex = ++frameIndex % 2;
        this.frame = frames.get(frameIndex);
    }

    @Override
    public void onStep(DirectionalActor actor) {
        if (actor.typeId() != 50 || frameIndex != 1)
            return;
        notifyLever();
        AudioManager.getInstance().playSound(AudioManager.SoundEffect.SWITCH);
    }
}
