/*
 * Keeps one static list of radio-linked tiles that every switch shares. When the player collides
 * with a switch, each listed tile gets onPush with that switch's direction, and then MovingBlock's
 * linked tiles are notified. Switches in the list receive the push too, and swap their picture
 * only when their own direction matches. Because the list is static, it holds tiles from every
 * level until clearLinks empties it.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/** Floor toggle switch. When the player reaches it, every linked tile is pushed in this switch's direction. */
public class FanSwitch extends Tile {

    private final Array<TextureAtlas.AtlasRegion> regions;

    /**
     * Shared by every FanSwitch, so a radio-linked tile reacts to any lever. Tiles stay in the list
     * until clearLinks runs.
     */
    private static Array<Tile> linked = new Array<>();

    private int frameIndex;
    private Direction windDir;

    /**
     * The regions depend on windDir, and frameNumber picks the starting picture among them.
     */
    FanSwitch(float x, float y, int frameNumber, Direction windDir) {
        super(x, y);

        regions = GameAssets.getInstance().fanSwitchAssets.getFanSwitchRegions(windDir);
        frameIndex = frameNumber;
        frame = regions.get(frameNumber);

        this.windDir = windDir;
    }

    public static void radioLink(Tile tile) {
        // Duplicates are kept, so a tile linked twice is pushed twice per activation.
        linked.add(tile);
    }

    public static void clearLinks() {
        linked.clear();
    }

    private void activateLinked() {
        // Every linked tile gets the same direction; a switch facing LEFT pushes each of them
        // LEFT.
        for (Tile tile : linked) tile.onPush(windDir);
    }


    @Override
    public int typeId() { return 63; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        int eId = entity.typeId();
        // Both type 50 and type 112 may move onto the switch.
        return eId == 50 || eId == 112;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void onPush(Direction dir) {
        if (windDir == dir) {
            // Only swaps the picture between regions 0 and 1. Linked tiles are not pushed here.
            frameIndex = (frameIndex+1) % 2;
            frame = regions.get(frameIndex);
        }
    }

    @Override
    public void onCollide(DirectionalActor entity) {
        // Only the player fires the switch. Type 112 may cross it with no effect.
        if (entity.typeId() == 50) {
            activateLinked();
            // Block-linked tiles are activated too, whatever this lever's direction.
            MovingBlock.notifyLinked();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.SWITCH);
        }
    }

}
