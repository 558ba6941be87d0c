/*
 * An animated tile (type 94, layer 0) drawn rotated to its facing. A type-76 actor may enter
 * unless it is heading against the facing, and on collide it is relaunched along the facing.
 * activate reverses the facing. Type-112 actors may always cross.
 */
package game.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.assets.GameAssets;
import app.data.Direction;

public class Turret extends Tile {

    private float stateTime;
    private Direction direction;
    private final Animation<TextureRegion> animation;


    public Turret(float x, float y, Direction dir) {
        super(x, y);
        this.direction = dir;
        animation = GameAssets.getInstance().tideAssets.getTideAnimation();
    }

    @Override
    public int typeId() {
        return 94;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        return switch(e.typeId()){
            // Facing RIGHT, a type-76 actor heading LEFT is refused, and any direction is refused
            // while solid is true.
            case 76 -> !(direction.opposite() == d || solid);
            case 112 -> true;
            default -> false;
        };
    }


    @Override
    public void act(float delta) {
        // The animation runs on every frame, whatever the facing.
        stateTime += delta;
        this.frame = animation.getKeyFrame(stateTime);
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Each activation reverses the facing, which also turns the sprite round.
        direction = direction.opposite();
    }

    @Override
    public void draw(Batch b, float alpha) {
        var cam = getStage().getCamera();
        if(cam.frustum.boundsInFrustum(getX(), getY(), 0f,getWidth(), getHeight(), 0f)) {
            // Rotates about the tile centre by 90 degrees per direction index, so index 2 draws
            // upside down. Offsets are ignored.
            b.draw(this.frame, getX(), getY(), Tile.tileSize / 2f, Tile.tileSize / 2f, Tile.tileSize, Tile.tileSize, 1f, 1f, direction.index() * 90f);
        }
    }

    @Override
    public void onCollide(DirectionalActor e) {
        if (e.typeId() == 76) {
            e.launch(direction);
        }
    }
}
