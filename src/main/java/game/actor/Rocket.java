/*
 * A pickup on layer 1. The player, type 55 and type 112 may enter it, but only a player who is not
 * driving collects it. Collecting hides the tile, records the rocket in GameState and plays the
 * special pickup sound.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;

/**
 * A special pickup that hides itself and updates the game state
 * when the player steps on it without driving
 */
public class Rocket extends Tile {

    public Rocket(float x, float y) {
        // Both values scale tileSize against a base of 96. With tileSize 96 they are 23 and 7.
        super(x, y, tileSize / 96 * 23, tileSize / 96 * 7);
        // A single region from the rocket assets; the picture never changes.
        this.frame = GameAssets.getInstance().rocketAssets.getRegion();
    }

    @Override
    public int typeId() {
        return 82;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 50 || actor.typeId() == 55 || actor.typeId() == 112;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onStep(DirectionalActor actor) {
        // The type is checked before the cast, so only type 50 is cast. A driving player passes
        // over without collecting.
        if (actor.typeId() != 50 || ((Player)actor).getMode() == PlayerState.DRIVE)
            return;
        this.setVisible(false);
        GameState.getInstance().collectRocket();
        AudioManager.getInstance().playSound(AudioManager.SoundEffect.COLLECT_SPECIAL);
    }
}
