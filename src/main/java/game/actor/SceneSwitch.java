/*
 * A two-state floor switch that a type 50 actor triggers by stepping on it while it shows frame 1.
 * Triggering it activates every tile in the shared static registry and plays the switch sound.
 * Tiles are added with register and all removed at once with clearRegistry.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.Direction;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class SceneSwitch extends Tile {

    private static Array<Tile> registry = new Array<Tile>();

    private final Array<TextureAtlas.AtlasRegion> frames = GameAssets.getInstance().gateSwitchAssets.getRegions();
    private int frameIndex;

    public SceneSwitch(float x, float y, int i) {
        super(x, y);
        frameIndex = i;
        frame = frames.get(frameIndex);
    }

    public static void register(Tile tile) {
        registry.add(tile);
    }

    public static void clearRegistry() {
        registry.clear();
    }

    /**
     * If this switch is itself registered, this also flips its own frame.
     */
    private void advanceAll() {
        for (Tile tile : registry) {
            tile.activate();
        }
    }

    @Override
    public int typeId() {
        return 68;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        return type == 50 || type == 112;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Alternates between 0 and 1: 1 becomes 2 % 2 = 0.
        frameIndex = ++frameIndex % 2;
        frame = frames.get(frameIndex);
    }

    @Override
    public void onStep(DirectionalActor actor) {
        if (actor.typeId() == 50 && frameIndex == 1) {
            advanceAll();
            AudioManager.getInstance().playSound(SoundEffect.SWITCH);
        }
    }
}
