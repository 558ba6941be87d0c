package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class StoneFenceAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    // The connections the stone fences can have with other tiles according to the atlas' tilemap.
    private final byte[][] connections = new byte[][]{
            {4, 1}, {3, 4, 1}, {3, 1},
            {2},               {2},
            {4, 0}, {3, 4, 0}, {3, 0},
            {3, 4},            {0},
            {1}};

    public StoneFenceAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("stone_fence");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }

    /**
     * @param tileId
     *          The ID of the tile in the tileset image.
     * @return Array of all tiles the stone fence is connected with.
     */
    public byte[] getConnections (int tileId) {
        // tileId must be 0 to 10, because there are 11 entries; any other value throws
        // ArrayIndexOutOfBoundsException. The stored array is returned, so writing into it changes
        // later results.
        return connections[tileId];
    }
}
