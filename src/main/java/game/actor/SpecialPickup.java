/*
 * A boot pickup that a type 50 actor collects by stepping on it outside DRIVE mode. It then hides,
 * records the boot in GameState and plays the special-collect sound. Types 50 and 112 may enter
 * its tile.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.Direction;
import app.progress.GameState;

public class SpecialPickup extends Tile {

    public SpecialPickup(float x, float y) {
        // The draw offset scales from a 96-unit tile: at tileSize 96 it is (7, 10). The
        // division happens before the multiplication.
        super(x, y, tileSize / 96 * 7, tileSize / 96 * 10);
        frame = GameAssets.getInstance().ironBootAssets.getRegion();
    }

    @Override
    public int typeId() {
        return 74;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        // Type 112 can cross the tile but never collects the boot, because onStep only reacts to
        // type 50.
        return type == 50 || type == 112;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onStep(DirectionalActor actor) {
        if (actor.typeId() == 50 && ((Player) actor).getMode() != PlayerState.DRIVE) {
            setVisible(false);
            GameState.getInstance().collectBoot();
            AudioManager.getInstance().playSound(SoundEffect.COLLECT_SPECIAL);
        }
    }
}
