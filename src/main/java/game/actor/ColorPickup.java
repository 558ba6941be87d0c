/*
 * A coloured key that a type 50 actor collects by stepping on it outside DRIVE mode. The key then
 * hides, records its colour in GameState and plays the special-collect sound. Types 50, 55 and 112
 * may enter its tile.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.AudioManager.SoundEffect;
import app.data.BlockColor;
import app.data.Direction;
import app.progress.GameState;

public class ColorPickup extends Tile {

    private BlockColor color;

    public ColorPickup(float x, float y, BlockColor color) {
        // The key is drawn at an offset inside the tile, scaled from a 96-unit tile.
        super(x, y, tileSize / 96 * 29, tileSize / 96 * 10);
        this.color = color;
        frame = GameAssets.getInstance().keyAssets.getRegion(color);
    }

    @Override
    public int typeId() {
        return 75;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        return type == 50 || type == 55 || type == 112;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onStep(DirectionalActor actor) {
        // In DRIVE mode the key stays in place and nothing is collected.
        if (actor.typeId() == 50 && ((Player) actor).getMode() != PlayerState.DRIVE) {
            setVisible(false);
            GameState.getInstance().collectKey(color);
            AudioManager.getInstance().playSound(SoundEffect.COLLECT_SPECIAL);
        }
    }
}
