/*
 * Pairs the "wall" atlas regions with a fixed table of 33 rows, each holding nine small numbers
 * from 0 to 18. The regions are loaded once at construction, and the table is built into the
 * class. Callers pick a row and read its numbers, and both getters return the stored objects
 * themselves.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class WallAssets {
    // each row holds the wall region indices for a 3x3 tile block
    private final byte[][] wallTileMap = {
            {0, 1, 1, 3, 4, 15,   3, 4, 5},
            {1, 1, 1, 7, 7, 7,    10, 10, 10},
            {1, 1, 2, 16, 4, 5,   3, 4, 5},

            {3, 4, 5, 3, 4, 5,  3, 4, 5},
            {3, 4, 5, 3, 4, 5,  3, 4, 5},

            {3, 4, 17, 6, 7, 7,   9, 10, 10},
            {1, 1, 1, 7, 7, 7,    10, 10, 10},
            {18, 4, 5, 7, 7, 8,   10, 10, 11},

            {9, 10, 10,   9, 10, 10,    9, 10, 10},
            {10, 10, 10,  10, 10, 10,  10, 10, 10},
            {10, 10, 11,  10, 10, 11,  10, 10, 11},

            {9, 10, 10,   9, 10, 10,    12, 13, 13},
            {10, 10, 10,  10, 10, 10,  13, 13, 13},
            {10, 10, 11,  10, 10, 11,  13, 13, 14},

            {0, 1, 1,   6, 7, 7,   12, 13, 13},
            {1, 1, 1,   7, 7, 7,   13, 13, 13},
            {1, 1, 2,   7, 7, 8,   13, 13, 14},

            {3, 4, 17, 6, 7, 7,     12, 13, 13},
            {18, 4, 17, 7, 7, 7,    13, 13, 13},
            {18, 4, 5, 7, 7, 8,     13, 13, 14},

            {0, 1, 1,   6, 7, 7,   9, 10, 10},
            {18, 4, 17, 7, 7, 7,  10, 10, 10},
            {1, 1, 2,   7, 7, 8,  10, 10, 11},

            {0, 1, 2, 3, 4, 5,  3, 4, 5},
            {3, 4, 5, 3, 4, 5,  6, 7, 8},

            {9, 10, 11, 9, 10, 11, 9, 10, 11},
            {9, 10, 11, 9, 10, 11, 12, 13, 14},

            {1, 1, 1, 16, 4, 15,    3, 4, 5},
            {4, 4, 4, 16, 4, 15,    3, 4, 5},
            {18, 4, 5, 16, 4, 5,    3, 4, 5},
            {3, 4, 17, 3, 4, 15,    3, 4, 5},

            {3, 4, 5,   6, 7, 8,    12, 13, 14},
            {0, 1, 2,   6, 7, 8,    12, 13, 14},
    };

    /**
     * Filled by findRegions in atlas index order.
     */
    private final Array<TextureAtlas.AtlasRegion> wallRegions;

    public WallAssets(TextureAtlas atlas) {
        wallRegions = atlas.findRegions("wall");
    }

    /**
     * Returns the live array, so a change made through it is seen by every holder.
     */
    public Array<TextureAtlas.AtlasRegion> getWallRegions() {
        return wallRegions;
    }

    /**
     * Returns the stored row array, not a copy, so writing into it alters the table for every
     * later caller; an i outside 0 to 32 throws ArrayIndexOutOfBoundsException.
     */
    public byte[] getWallTileRow(int i) {
        return wallTileMap[i];
    }
}
