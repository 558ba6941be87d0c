/*
 * Wall tile drawn as a 3x3 grid of wall sub-regions chosen by a row of nine indices from the wall
 * assets. It is never passable and has no behavior beyond drawing. Drawing is skipped when the
 * tile lies outside the camera frustum.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.utils.Array;

public class TiledSprite extends Tile {

    private final Array<TextureAtlas.AtlasRegion> regions;
    /**
     * Nine entries, each an index into regions, ordered row by row from the top.
     */
    private final byte[] tileIndices;

    public TiledSprite(float x, float y, int index) {
        super(x, y);
        this.regions = GameAssets.getInstance().wallAssets.getWallRegions();
        this.tileIndices = GameAssets.getInstance().wallAssets.getWallTileRow(index);
    }

    @Override
    public int typeId() {
        return 100;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        return false;
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Frustum frustum = this.getStage().getCamera().frustum;

        // Culls tiles outside the camera view before any of the nine draw calls.
        if (!frustum.boundsInFrustum(getX(), getY(), 0f, getWidth(), getHeight(), 0f)) return;

        // 3x3 grid of sub-tiles, first row drawn at the top
        for (int i = 0; i < 9; i++) {
            // Column is i % 3 and row from the bottom is 2 - i / 3. For example, i = 0 lands at
            // the top left, i = 4 in the center and i = 8 at the bottom right, each offset by a
            // third of the tile.
            batch.draw(
                regions.get(tileIndices[i]),
                getX() + (i % 3) * (tileSize / 3),
                getY() + (2 - (i / 3)) * (tileSize / 3)
            );
        }
    }
}
