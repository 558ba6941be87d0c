/*
 * Cracking floor tile whose stage indexes the crack regions. Each time a player leaves it, the
 * stage advances by one with a sound. At stage 3 the tile blocks the player. A type-55 mover
 * colliding with a stage-3 tile is hidden and pushes the stage to 4, where players can pass again.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Crumbler extends Tile {
    private final Array<TextureAtlas.AtlasRegion> regions;
    private int stage;

    public Crumbler(float x, float y, int stage) {
        super(x, y);
        this.regions = GameAssets.getInstance().crackAssets.getCrackRegions();
        this.stage = stage;
        this.frame = regions.get(stage);
    }

    @Override
    public int typeId() {
        return 59;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        // Only stage 3 blocks the player. Stages 0 to 2 and stage 4 let the player through.
        if (id == 50) return stage != 3;
        return id == 55 || id == 112;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onLeave(DirectionalActor other) {
        if (other.typeId() == 50) activate();
    }

    @Override
    public void activate() {
        // The stage stops at 4, so the tile uses at most five regions, with indices 0 to 4.
        if (stage < 4) {
            stage++;
            this.frame = regions.get(stage);
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.CRACK);
        }
    }

    @Override
    public void onCollide(DirectionalActor other) {
        if (other.typeId() == 55 && stage == 3) {
            other.setVisible(false);
            activate();
        }
    }
}
