/*
 * Converts level data values to colours and back by declaration order, so 0 is YELLOW and 4 is
 * GRAY.
 */
package app.data;

/** Colours of keys, locks, flowers, blocks and pillars. The first three are the key colours. */
public enum BlockColor {
    YELLOW, MAGENTA, RED, BROWN, GRAY;

    /** Returns the colour stored under the given level data value. */
    public static BlockColor fromId(int id) {
        return values()[id];
    }

    public int getIndex() {
        return ordinal();
    }
}
