/*
 * Checks the scoring and saving rules by driving GameState and the LevelCompleteDialog directly,
 * without playing a level. finish fakes the HUD clock, sets fixed targets and counts, and lays the
 * dialog out so that it records the result. Results are read back through fresh PackProgress and
 * TotalsStore objects and, for the commit checks, from the preference files under prefsDir on
 * disk. Each test runs its body inside one gl call.
 */
package app;

import app.assets.GameAssets;
import app.control.HudView;
import app.data.GameSettings;
import app.data.TotalsStore;
import app.progress.GameState;
import app.progress.PackProgress;
import app.ui.overlay.LevelCompleteDialog;

import org.junit.Test;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Properties;

import static org.junit.Assert.*;

/** The rules of level results, pack progress and coin totals. Packs 97 to 99 have no pack file. */
public class RulesTest extends GameHarness {

    /**
     * Finishes a level through the win dialog, as GameHud.showWin does: time on the HUD clock,
     * targets of 80 s and 40 steps, so that every bound is a whole number. Call on the render thread.
     */
    private static void finish(int level, int time, int steps, int coins, int totalCoins) {
        // Resetting first keeps the steps and coins of one case out of the next.
        GameState.getInstance().reset();
        GameState s = GameState.getInstance();
        // A dynamic proxy stands in for the HUD: getElapsedSeconds returns the given time and
        // every other method returns null, so any other HUD method used here must be void or
        // return an object, because null cannot unbox to a primitive.
        s.setHud((HudView) Proxy.newProxyInstance(HudView.class.getClassLoader(), new Class<?>[] {HudView.class},
                (p, m, a) -> m.getName().equals("getElapsedSeconds") ? time : null));
        s.setLevelIndex(level);
        // With targets 80 and 40 the bounds are whole: 1.2 gives 96 and 48, 1.5 gives 120 and 60,
        // and 1.75 gives 140 and 70.
        s.setTargetTime(80);
        s.setTargetMoves(40);
        for (int i = 0; i < steps; i++) s.addStep();
        for (int i = 0; i < coins; i++) s.collectCoin();
        // countCoin sets the level's coin total that the coin share is measured against, while
        // collectCoin counts the coins taken.
        for (int i = 0; i < totalCoins; i++) s.countCoin();
        // Laying the dialog out on the stage is the step that records the result.
        new LevelCompleteDialog(GameAssets.getInstance().skin).layoutOnStage(stage());
    }

    /** Coins, steps and time in the totals. */
    private static int[] totals() {
        return gl(() -> {
            TotalsStore t = new TotalsStore();
            return new int[] {t.getCoins(), t.getSteps(), t.getTime()};
        });
    }

    private static Properties onDisk(String file) throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(prefsDir + file)) {
            p.loadFromXML(in);
        }
        return p;
    }

    @Test
    public void starTiersNeedTimeStepsAndCoinsAllWithinTheirBounds() {
        // Out of 100 coins; 3 stars at 1.2 x the targets and every coin, 2 at 1.5 x and 66, 1 at 1.75 x
        // and 33. The stars are the coins earned beyond the coins taken. Level 0 keeps no result.
        int[][] cases = {
            {96, 48, 100, 3}, {97, 48, 100, 2}, {96, 49, 100, 2}, {96, 48, 99, 2},
            {120, 60, 66, 2}, {121, 60, 66, 1}, {120, 61, 66, 1}, {120, 60, 65, 1},
            {140, 70, 33, 1}, {141, 70, 33, 0}, {140, 71, 33, 0}, {140, 70, 32, 0}};
        for (int[] c : cases) {
            int stars = gl(() -> {
                int before = new TotalsStore().getCoins();
                finish(0, c[0], c[1], c[2], 100);
                // Taking 100 coins at 3 stars raises the totals by 103, and the difference less
                // the 100 leaves 3.
                return new TotalsStore().getCoins() - before - c[2];
            });
            assertEquals(Arrays.toString(c), c[3], stars);
        }
    }

    @Test
    public void bestKeepsLowerTimeAndStepsAndHigherStarsWhileTotalsAddEveryRun() {
        // Makes pack 97 current, so finish saves into it.
        gl(() -> GameSettings.getInstance().setCurrentPack(97));
        int[] before = totals();
        // {time, steps, best stars, best time, best steps}: 2 stars, then a slower run with fewer
        // steps for 1 star, then a faster run with more steps for 2 stars.
        int[][] runs = {{110, 50, 2, 110, 50}, {130, 45, 2, 110, 45}, {90, 55, 2, 90, 45}};
        for (int[] r : runs) {
            int[] best = gl(() -> {
                finish(3, r[0], r[1], 0, 0);
                PackProgress p = new PackProgress(97);
                return new int[] {p.getStars(3), p.getTime(3), p.getSteps(3)};
            });
            assertArrayEquals(Arrays.toString(r), Arrays.copyOfRange(r, 2, 5), best);
        }
        int[] after = totals();
        // The totals add every run: coins 2 + 1 + 2 = 5, steps 50 + 45 + 55 = 150, time 110 + 130
        // + 90 = 330.
        assertArrayEquals(new int[] {before[0] + 5, before[1] + 150, before[2] + 330}, after);
    }

    @Test
    public void settersKeepLevelsOneToTenAndCurrentLevelOneToEleven() {
        int[] read = gl(() -> {
            PackProgress p = new PackProgress(98);
            // Writes levels 0 to 11, and the reads show 0 and 11 ignored while 1 and 10 are kept.
            for (int level = 0; level <= 11; level += 1) {
                p.setStars(level, 3);
                p.setTime(level, 60);
                p.setSteps(level, 20);
            }
            int[] r = new int[16];
            int i = 0;
            for (int level : new int[] {0, 1, 10, 11}) {
                r[i++] = p.getStars(level);
                r[i++] = p.getTime(level);
                r[i++] = p.getSteps(level);
            }
            // 11 is kept, 12 is refused so 11 stays, 1 is kept, and 0 is refused so 1 stays.
            for (int level : new int[] {11, 12, 1, 0}) {
                p.setCurrentLevel(level);
                r[i++] = p.getCurrentLevel();
            }
            return r;
        });
        assertArrayEquals(new int[] {0, 0, 0, 3, 60, 20, 3, 60, 20, 0, 0, 0, 11, 11, 1, 1}, read);
    }

    @Test
    public void savingAdvancesOnlyFromTheCurrentLevelAndCommits() throws Exception {
        int[] current = gl(() -> {
            PackProgress p = new PackProgress(99);
            // Level 2 ahead of current 1 leaves 1, level 1 moves it to 2, level 2 moves it to 3,
            // and replaying 1 leaves 3.
            p.saveLevelResult(2, 1, 90, 30);
            int ahead = p.getCurrentLevel();
            p.saveLevelResult(1, 2, 90, 30);
            int played = p.getCurrentLevel();
            p.saveLevelResult(2, 2, 90, 30);
            p.saveLevelResult(1, 1, 95, 35);
            return new int[] {ahead, played, p.getCurrentLevel()};
        });
        // Level 2 ahead of the current 1, then 1 and 2 in turn, then a replay of 1.
        assertArrayEquals(new int[] {1, 2, 3}, current);
        // Read from the file on disk, so the assertion holds only if the saves were committed and
        // not just held in memory.
        Properties disk = onDisk("ro.grukor.bobby.099.dat");
        assertEquals("3", disk.getProperty("currentLevel"));
        // The last save writes time 95 over the earlier 90 for level 1.
        assertEquals("95", disk.getProperty("time1"));
    }

    @Test
    public void spendingTakesCoinsOnlyWhenTheBalanceCoversThemAndFlushes() throws Exception {
        int[] balance = gl(() -> {
            TotalsStore t = new TotalsStore();
            // Sets the balance to exactly 5 whatever earlier tests left, and flushes that start
            // point.
            t.addCoins(5 - t.getCoins());
            t.flush();
            // 6 is more than the 5 held, so nothing is taken.
            t.spendCoins(6);
            int refused = t.getCoins();
            t.spendCoins(5);
            return new int[] {refused, t.getCoins()};
        });
        assertArrayEquals(new int[] {5, 0}, balance);
        // No flush follows the spend, yet the file holds 0, so spendCoins writes through on its
        // own.
        assertEquals("0", onDisk("com.example.bobby.totals.dat").getProperty("coins"));
    }
}
