/*
 * Reads the packs PackBuilder writes through PackLoader, inside the harness's gl. It checks the
 * header fields, that a level's records stop at its block boundary, that value bytes read
 * unsigned, and that the tenth offset is used. A separate test covers LevelData built from a
 * record with no values.
 */
package app.progress;

import app.GameHarness;

import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import static org.junit.Assert.*;

public class PackLoaderTest extends GameHarness {

    private static int count(Array<LevelData> records, int type) {
        int n = 0;
        for (LevelData r : records) n += r.getType() == type ? 1 : 0;
        return n;
    }

    @Test
    public void headerAndLevelBlocksReadAsWritten() {
        PackInfo info = gl(() -> PackLoader.loadPack(1));
        assertEquals("Meadow Trail", info.getName());
        assertEquals(1, info.getDifficulty());
        assertNull(gl(() -> PackLoader.loadPack(98)));

        // Level 2 ends where its block says: one map size and one start, not level 3's too.
        Array<LevelData> level = gl(() -> PackLoader.loadRecords(1, 2));
        LevelData size = level.first();
        assertEquals(2, size.getType());
        assertEquals(18, size.getX(), 0);
        assertEquals(10, size.getY(), 0);
        assertEquals(1, count(level, 2));
        assertEquals(1, count(level, 92));
        LevelData time = level.get(2);
        assertEquals(4, time.getType());
        // PACK1[1] is "Garden path", with time 24, written as 0 and 24, so 0 * 256 + 24 is
        // expected.
        assertEquals(PackBuilder.PACK1[1].time, time.getValue(0) * 256 + time.getValue(1));
        // Bytes above 127 read unsigned: the coin's random delay is 255.
        for (LevelData r : level) {
            if (r.getType() == 58) assertEquals(255, r.getValue(0));
        }
        // Level 2 has a single '$' cell, so exactly one type-58 record exists.
        assertEquals(1, count(level, 58));

        // The last level's offset is the tenth entry of the table.
        assertEquals(1, count(gl(() -> PackLoader.loadRecords(2, 10)), 92));
    }

    @Test
    public void aRecordWithoutValuesReadsZeroValues() {
        // The bytes are count 0, type 92, x 3, y 4, the same layout that record() writes.
        LevelData parsed = new LevelData(new byte[] {0, 92, 3, 4});
        assertEquals(0, parsed.getValueCount());
        assertEquals(0, parsed.getValue(0));
        assertEquals(0, new LevelData(50, 3, 4).getValueCount());
    }
}
