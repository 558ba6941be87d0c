/*
 * A coloured toggle whose picture flips between two frames. It is tied to other tiles through one
 * static registry shared by all colours. When type 50 or type 55 leaves it or collides with it, it
 * first flips itself. It then calls onColorSwitched with its colour on every registered tile, and
 * each of those compares the colour with its own. Only the collision plays a sound. Type 112 may
 * cross it without setting anything off.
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
 * registered {@link Tile} of its color when the player leaves
 * it or collides with it
 */
public class PillarSwitch extends Tile {

    private final Array<TextureAtlas.AtlasRegion> frames;
    private int frameIndex;
    private BlockColor color;

    /**
     * Shared by every toggle of every color. onColorSwitched filters by color, so each registered tile
     * reacts only to toggles of its own color.
     */
    private static Array<Tile> registry = new Array<>();

    public static void register(Tile tile) {
        // Nothing stops a tile being added twice; such a tile is then notified twice per toggle.
        registry.add(tile);
    }

    public static void clearRegistry() {
        registry.clear();
    }

    public PillarSwitch(float x, float y, int frameIndex, BlockColor color) {
        super(x, y);
        this.frames = GameAssets.getInstance().pillarSwitchAssets.getRegions(color);
        this.frameIndex = frameIndex;
        // frameIndex picks the starting picture; later flips keep it at 0 or 1.
        this.frame = frames.get(frameIndex);
        this.color = color;
    }

    private void notifyColorChange() {
        for (Tile tile: registry)
            tile.onColorSwitched(color);
    }

    @Override
    public int typeId() {
        return 81;
    }

    @Override
    public void onColorSwitched(BlockColor color) {
        if (this.color == color) {
            // Flips between frames 0 and 1: 0 becomes 1, and 1 becomes 0.
            frameIndex = ++frameIndex % 2;
            this.frame = frames.get(frameIndex);
        }
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        // Types 50, 55 and 112 may enter, but the handlers below react only to 50 and 55.
        return actor.typeId() == 50 || actor.typeId() == 55 || actor.typeId() == 112;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onExit(DirectionalActor actor) {
        // The toggle flips itself before notifying. If this toggle is also registered, it flips a
        // second time.
        if (actor.typeId() == 50 || actor.typeId() == 55) {
            onColorSwitched(color);
            notifyColorChange();
        }
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        // Same flip and notify as onExit, plus the switch sound.
        if (actor.typeId() == 50 || actor.typeId() == 55) {
            onColorSwitched(color);
            notifyColorChange();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.SWITCH);
        }
    }
}
