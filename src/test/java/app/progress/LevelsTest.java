/*
 * Wins every level of packs 1 and 2 by feeding its walkthrough string to the world one press at a
 * time. Before each press it waits until the player and every DirectionalActor have stopped. It
 * then holds the direction until the player moves, is blocked or kicks, and releases it. A second
 * test checks that toggles of a reloaded level leave the pillars of the earlier load unchanged.
 */
package app.progress;

import app.GameHarness;
import app.data.Direction;
import game.actor.ColorToggle;
import game.actor.PillarSwitch;
import game.actor.DirectionalActor;
import game.actor.Tile;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import static org.junit.Assert.*;

/** Every shipped level is won by its walkthrough, which needs each of its tiles to behave. */
public class LevelsTest extends GameHarness {

    private static boolean won() {
        return ((Actor) field(hud(), "winDialog")).isVisible();
    }

    private static boolean kicking() {
        // The player's state is compared by its text, KICK.
        return field(Tile.player, "state").toString().equals("KICK");
    }

    /** Nothing on the level moves any more, and the player may be given the next press. */
    private static boolean settled() {
        // A visible win dialog counts as settled on its own, since nothing more will be pressed.
        return won() || !(Boolean) field(Tile.player, "moving") && !Tile.player.isBlocked()
                && !kicking()
                && find(world().getRoot(), a -> a instanceof DirectionalActor && (Boolean) field(a, "moving")) == null;
    }

    private static void win(int pack, int level, String walkthrough) throws InterruptedException {
        play(pack, level);
        for (char c : walkthrough.toCharArray()) {
            waitFor(LevelsTest::settled, 20);
            if (c == 'w') {
                // w gives one second for anything timed to finish without a press.
                Thread.sleep(1000);
                continue;
            }
            // The letter's place in ULDR picks the Direction, so D gives values()[2]. This holds
            // only while Direction declares its values in that order.
            Direction d = Direction.values()["ULDR".indexOf(c)];
            gl(() -> world().setDirection(d));
            // Holds the press until it takes effect, then releases it so it does not repeat.
            within(() -> (Boolean) field(Tile.player, "moving") || Tile.player.isBlocked()
                    || kicking(), 1);
            gl(() -> world().setDirection(null));
        }
        assertTrue("pack " + pack + " level " + level, within(LevelsTest::won, 5));
    }

    @Test
    public void everyLevelOfBothPacksIsWonByItsWalkthrough() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // Each pack's walkthrough is the solution string kept with its level in PackBuilder.
            win(1, i + 1, PackBuilder.PACK1[i].solution);
            win(2, i + 1, PackBuilder.PACK2[i].solution);
        }
    }

    @Test
    public void aLevelsTogglesLeaveTheTilesOfTheLevelLoadedBeforeAlone() {
        play(1, 7);
        Array<ColorToggle> earlier = gl(() -> all(world().getRoot(), ColorToggle.class));
        // The frame of the first toggle from the first load is the value every earlier pillar must
        // keep.
        int frame = field(earlier.first(), "frameIndex");
        play(1, 7);
        gl(() -> {
            // Exiting every switch of the reloaded level must not reach the earlier pillars.
            for (PillarSwitch toggle : all(world().getRoot(), PillarSwitch.class)) toggle.onExit(Tile.player);
        });
        for (ColorToggle pillar : earlier) assertEquals(frame, (int) field(pillar, "frameIndex"));
    }
}
