/*
 * Builds one tile for every type id from 50 to 117 through ActorFactory. It collects each id whose
 * tile reports another typeId or whose construction throws, so a single failure lists every bad id
 * at once.
 */
package game.actor;

import app.GameHarness;
import app.progress.LevelData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ActorFactoryTest extends GameHarness {

    @Test
    public void everyIdFrom50To117BuildsTheTileOfThatType() {
        List<String> wrong = gl(() -> {
            Tile.tileSize = 32;
            List<String> bad = new ArrayList<>();
            for (int id = 50; id <= 117; id++) {
                // Value 1 is a colour for 52 and 80/81 (those two only come in BROWN = 3 and GRAY = 4)
                // or a direction; 71 spells its message from value 1 on.
                int[] values = id == 80 || id == 81 ? new int[] {0, 3} : id == 71 ? new int[] {0, 72, 105} : new int[] {0, 0};
                try {
                    // The position 2, 3 is arbitrary; only the id and the values matter to this
                    // check.
                    Tile t = ActorFactory.create(new LevelData(id, 2, 3, values));
                    if (t.typeId() != id) bad.add(id + " gives " + t.getClass().getSimpleName() + " " + t.typeId());
                } catch (RuntimeException e) {
                    bad.add(id + " throws " + e);
                }
            }
            return bad;
        });
        assertEquals(Collections.emptyList(), wrong);
    }
}
