package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class Pickup extends Tile {

    public Pickup(float x, float y, int index) {
        super(x, y);
        // The index selects which pickup image is shown.
        this.frame = GameAssets.get().pickups.frame(index);
    }

    @Override
    public int updateDirection() {
        return 54;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean front) {
        // Passable for the player (code 50) and for movers with code 112.
        return switch(e.updateDirection()) {
            case 50, 112 -> true;
            default -> false;
        };
    }

    @Override
    public int layer() {
        return 0;
    }

}
