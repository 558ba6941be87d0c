/*
 * Converts level data values to facings and back by declaration order, and gives each facing its
 * reverse.
 */
package app.data;

/** The four facings, in the index order the animation and atlas arrays use. */
public enum Direction {
    UP, LEFT, DOWN, RIGHT;

    /** Returns the direction stored under the given level data value 0..3. */
    public static Direction fromId(int id) {
        return values()[id];
    }

    /** Position in the up, left, down, right order. */
    public int index() {
        return ordinal();
    }

    /**
     * Two steps round the UP, LEFT, DOWN, RIGHT cycle: LEFT (1) gives (1+2)%4 = 3, RIGHT, and DOWN
     * (2) gives 4%4 = 0, UP.
     */
    public Direction opposite() {
        return values()[(ordinal() + 2) % 4];
    }
}
