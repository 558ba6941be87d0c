/*
 * Drives color doors and other color-aware tiles. When the player steps on the switch, it flips
 * its own frame, sends its color to every tile in the shared static registry and plays a sound.
 * Leaving flips only the switch's own frame back. Registered tiles stay flipped after the player
 * leaves, so doors change once per step.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.BlockColor;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * A colored switch that toggles itself and notifies every
 * registered {@link Tile} of its color when the player steps
 * on it, and toggles itself back when the player leaves
 */
public class ColorSwitch extends Tile {

    private final Array<TextureAtlas.AtlasRegion> frames;
    private int frameIndex;
    private BlockColor color;

    /**
     * Shared by all switches and kept until clearRegistry is called, so tiles registered earlier
     * are still notified until it is cleared.
     */
    private static Array<Tile> registry = new Array<>();

    public static void register(Tile tile) {
        registry.add(tile);
    }

    public static void clearRegistry() {
        registry.clear();
    }

    public ColorSwitch(float x, float y, BlockColor color) {
        super(x, y);
        this.frames = GameAssets.getInstance().blockSwitchAssets.getRegions(color);
        // Starts on frame 1. A step shows frame 0 and leaving restores frame 1.
        this.frameIndex = 1;
        this.frame = frames.get(frameIndex);
        this.color = color;
    }

    private void notifyColorChange() {
        for (Tile tile: registry)
            tile.onColorSwitched(color);
    }

    @Override
    public int typeId() {
        return 53;
    }

    @Override
    public void onColorSwitched(BlockColor color) {
        if (this.color == color) {
            frameIndex = ++frameIndex % 2;
            this.frame = frames.get(frameIndex);
        }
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
    public void onLeave(DirectionalActor actor) {
        if (actor.typeId() == 50)
            onColorSwitched(color);
    }

    @Override
    public void onStep(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            onColorSwitched(color);
            notifyColorChange();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.SWITCH);
        }
    }
}
