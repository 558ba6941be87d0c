package game.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import app.data.BlockColor;
import app.data.Direction;

public abstract class Tile extends Actor {

    /** Reference to the player shared by all tiles. */
    public static Player player;
    /** Size of one tile in world units. */
    public static float tileSize;

    protected TextureRegion frame;
    /**
     * Offsets applied to the frame in {@link #draw(Batch, float)}; position
     * methods operate purely on the actor bounds.
     */
    protected float offsetX, offsetY;
    protected boolean solid;

    /**
     * Convenience constructor that lays the tile on the grid and uses no
     * texture offset.
     */
    public Tile(float x, float y) {
        this(x, y, 0, 0);
    }

    public Tile(float x, float y, float offsetX, float offsetY) {
        // Grid coordinates become world units. At a tile size of 32, cell (3, 2) lands at (96,
        // 64).
        this.setBounds(x * tileSize, y * tileSize, tileSize, tileSize);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Returns the high level type of this tile.
     */
    public abstract int typeId();

    /**
     * Searches the top-level stage actors from index z down to 0 at this tile's centre and returns
     * the first hit, or null. An index of z at or past the actor count makes the get call throw.
     */
    public Tile hitAt(int z) {
        Tile res;
        do {
            res = (Tile) getStage().getActors().get(z).hit(getX() + Tile.tileSize * 0.5f, getY() + Tile.tileSize * 0.5f, true);
            z -= 1;
        } while (res == null && z >= 0);
        return res;
    }

    /**
     * Locate the tile adjacent to this one in the specified direction.
     *
     * Returns null if no tile is found in the specified direction.
     *
     * @param d the direction to visit the tile
     */
    public Tile tileTowards(Direction d) {
        float x = 0f, y = 0f;
        switch (d) {
            case UP -> {
                x = this.getX() + getWidth() * 0.5f;
                y = this.getY() + getHeight() * 1.5f;
            }
            case RIGHT -> {
                x = this.getX() + getWidth() * 1.5f;
                y = this.getY() + getHeight() * 0.5f;
            }
            case DOWN -> {
                x = this.getX() + getWidth() * 0.5f;
                y = this.getY() - getHeight() * 0.5f;
            }
            case LEFT -> {
                x = this.getX() - getWidth() * 0.5f;
                y = this.getY() + getHeight() * 0.5f;
            }
        }
        return (Tile) getStage().hit(x, y, true);
    }

    /**
     * Same probe as tileTowards, but it only searches top-level actors from index z down to 0.
     */
    public Tile tileTowardsAt(Direction d, int z) {
        float x = 0f, y = 0f;
        switch (d) {
            case UP -> {
                x = this.getX() + getWidth() * 0.5f;
                y = this.getY() + getHeight() * 1.5f;
            }
            case RIGHT -> {
                x = this.getX() + getWidth() * 1.5f;
                y = this.getY() + getHeight() * 0.5f;
            }
            case DOWN -> {
                x = this.getX() + getWidth() * 0.5f;
                y = this.getY() - getHeight() * 0.5f;
            }
            case LEFT -> {
                x = this.getX() - getWidth() * 0.5f;
                y = this.getY() + getHeight() * 0.5f;
            }
        }
        Tile res;
        do {
            res = (Tile) getStage().getActors().get(z).hit(x, y, true);
            z -= 1;
        } while (res == null && z >= 0);
        return res;
    }

    public void onColorSwitched(BlockColor c) {
    }

    public void onEnter(DirectionalActor e) {
    }

    public abstract boolean canInteract(DirectionalActor e, Direction d, boolean leaving);

    public abstract int layer();

    public void onPush(Direction dir) {
    }

    public void onLeave(DirectionalActor a) {
    }

    public void activate() {
    }

    public void onExit(DirectionalActor actor) {
    }

    public void onStep(DirectionalActor actor) {
    }

    public void draw(Batch b, float alpha) {
        // Skips drawing tiles outside the camera frustum.
        var cam = getStage().getCamera();
        if(cam.frustum.boundsInFrustum(getX(), getY(), 0f,getWidth(), getHeight(), 0f)) {
            b.draw(frame, getX() + offsetX, getY() + offsetY);
        }
    }

    public void onTouch(DirectionalActor e) {
    }

    public void onCollide(DirectionalActor e) {
    }

    public void onLand(DirectionalActor e) {
    }

    public void onHit(DirectionalActor e) {
    }

    public void onEnterArea(DirectionalActor e) {
    }

    public void onRelease(DirectionalActor d) {
    }
}
