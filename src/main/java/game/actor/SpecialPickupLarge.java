package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;

/**
 * A large special pickup that hides itself and updates the
 * game state when the player steps on it without driving
 */
public class SpecialPickupLarge extends Tile {

    public SpecialPickupLarge(float x, float y) {
        // Both values scale tileSize against a base of 96. With tileSize 96 they are 26 and 13.
        super(x, y, tileSize / 96 * 26, tileSize / 96 * 13);
        this.frame = GameAssets.getInstance().seedAssets.getRegion();
    }

    @Override
    public int typeId() {
        return 84;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 50 || actor.typeId() == 55 || actor.typeId() == 112;
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void onStep(DirectionalActor actor) {
        // The type is checked before the cast. A driving player leaves the seed in place.
        if (actor.typeId() != 50 || ((Player)actor).getMode() == PlayerState.DRIVE)
            return;
        this.setVisible(false);
        GameState.getInstance().collectSeed();
        AudioManager.getInstance().playSound(AudioManager.SoundEffect.COLLECT_SPECIAL);
    }
}
