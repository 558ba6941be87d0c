/*
 * Wheel pickup on layer 1. Actors of type 50, 112 and 55 may enter it. When a type-50 actor steps
 * on it, the tile hides itself, records the wheel in GameState and plays the special-collect
 * sound.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;

/** Special collectible actor. Picking it up collects the wheel. */
public class Collectible extends Tile {

    public Collectible(float x, float y) {
        super(x, y);

        frame = GameAssets.getInstance().wheelAssets.getWheelRegion();
    }

    @Override
    public int typeId() { return 116; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        int eId = entity.typeId();
        return eId == 50 || eId == 112 || eId == 55;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onStep(DirectionalActor entity) {
        // Types 112 and 55 may stand on this tile without collecting the wheel.
        if (entity.typeId() == 50) {
            setVisible(false);
            GameState.getInstance().collectWheel();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.COLLECT_SPECIAL);
        }
    }

}
