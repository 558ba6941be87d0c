/*
 * Landing strip for a flying player. A player entering it is put in LANDING mode, and a player
 * that collides while still LANDING is returned to WALK. Only the player and type 112 may pass.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class Runway extends Tile {
    public Runway(float x, float y) {
        super(x, y);
        this.frame = GameAssets.getInstance().trampolineTargetAssets.getTrampolineTargetRegion();
    }

    @Override
    public int typeId() {
        return 97;
    }

    @Override
    public void onEnter(DirectionalActor other) {
        if (other.typeId() == 50) {
            Player player = (Player)other;
            player.setMode(PlayerState.LANDING);
        }
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        return id == 50 || id == 112;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onCollide(DirectionalActor other) {
        if (other.typeId() == 50) {
            Player player = (Player)other;
            // A player in any other mode keeps it, so only a landing in progress is ended here.
            if (player.getMode() == PlayerState.LANDING)
                player.setMode(PlayerState.WALK);
        }
    }
}
