/*
 * Floor trap that arms once after a player leaves it and then kills players that collide with it.
 * State 0 is unarmed and state 1 is armed. Both states let the player and type 112 pass. A player
 * in DRIVE mode survives an armed trap.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class SpikeTrap extends Tile {
    private final Array<TextureAtlas.AtlasRegion> regions;
    private int state;

    public SpikeTrap(float x, float y, int state) {
        super(x, y);
        this.regions = GameAssets.getInstance().trapAssets.getTrapRegions();
        this.state = state;
        this.frame = regions.get(state);
    }

    @Override
    public int typeId() {
        return 98;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        return id == 50 || id == 112;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Arms only from state 0. An armed trap stays armed and plays no further sound.
        if (state == 0) {
            // From state 0 this gives (0 + 1) % 2 = 1.
            state = ++state;
            state %= 2;
            frame = regions.get(state);
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.TRAP);
        }
    }

    @Override
    public void onExit(DirectionalActor other) {
        if (other.typeId() == 50) {
            activate();
        }
    }

    @Override
    public void onCollide(DirectionalActor other) {
        // Checks the class rather than type id 50 so that the cast below always succeeds.
        if (other instanceof Player && state == 1) {
            Player player = (Player)other;
            if (player.getMode() != PlayerState.DRIVE) {
                // The player is blocked before being set to DIE.
                player.setBlocked(true);
                player.setMode(PlayerState.DIE);
            }
        }
    }
}
