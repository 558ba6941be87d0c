package game.actor;

import app.assets.GameAssets;
import app.data.BlockColor;
import app.data.Direction;

public class ColorGate extends Tile {

    private BlockColor color;

    public ColorGate(float x, float y, BlockColor color) {
        super(x, y);

        this.color = color;

        frame = GameAssets.getInstance().flowerTrapRegions.getRegion(color);
    }


    @Override
    public int typeId() { return 66; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        int eId = entity.typeId();
        if (eId == 50) {
            // The player can never pass a color gate.
            return false;
        }
        if (eId == 65) {
            // A block of the same color passes unless leaving is set. A block of another color
            // passes only while the gate is not solid.
            if (color == ((MovingBlock) entity).getBlockColor())
                return !leaving;
            else
                return !solid;
        }
        if (eId == 112)
            return true;
        return false;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onCollide(DirectionalActor entity) {
        // Keeps a block moving along its own direction through the gate.
        if (entity.typeId() == 65)
            entity.launch(entity.direction);
    }
}
