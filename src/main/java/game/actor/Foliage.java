/*
 * A tile that nothing can cross, drawn on layer 1 from several atlas pieces rather than one frame.
 * The constructor turns the plan number into a byte array through the asset object, and each byte
 * picks both the piece to draw and its horizontal position. The draw method skips all work when
 * the tile's bounds lie outside the camera frustum.
 */
package game.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import app.assets.GameAssets;
import app.data.Direction;

public class Foliage extends Tile {
    private final Array<TextureAtlas.AtlasRegion> pieces;
    private final byte[] plan;

    public Foliage(float x, float y, int plan) {
        super(x,y);
        this.pieces = GameAssets.getInstance().stoneFenceAssets.getRegions();
        this.plan = GameAssets.getInstance().stoneFenceAssets.getConnections(plan);
    }

    @Override
    public int typeId() {
        return 109;
    }

    @Override
    public boolean canInteract(DirectionalActor agent, Direction heading, boolean leaving) {
        // Refuses every actor in every direction, so no move can start onto or off this tile.
        return false;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void draw(Batch b, float alpha){
        var cam = getStage().getCamera();
        if(cam.frustum.boundsInFrustum(getX(), getY(), 0f,getWidth(), getHeight(), 0f)) {

            // A byte is also the index into pieces: 0 to 2 sit 18/96 of a tile right (9 units when
            // tileSize is 48), 3 at the left edge, 4 at the middle; other values draw nothing.
            for (int i = 0; i < plan.length; i++) {
                switch (plan[i]) {
                    case 0, 1, 2 -> {
                        TextureRegion t = pieces.get(plan[i]);
                        b.draw(t, getX() + Tile.tileSize / 96 * 18, getY());
                    }
                    case 3 -> {
                        TextureRegion t = pieces.get(plan[i]);
                        b.draw(t, getX(), getY());
                    }
                    case 4 -> {
                        TextureRegion t = pieces.get(plan[i]);
                        b.draw(t, getX() + Tile.tileSize / 2, getY());
                    }
                }
            }
        }
    }
}
