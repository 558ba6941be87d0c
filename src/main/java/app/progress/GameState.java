/*
 * Holds one level's goals and counters. Level loading fills in totals and targets through the
 * count and set methods, and gameplay changes them through the collect, use and remove methods,
 * each of which also pushes the new value to the HUD. Elapsed time is read from the HUD rather
 * than stored here.
 */
package app.progress;

import app.control.HudView;
import app.data.BlockColor;

/**
 * Process-wide singleton holding level progress. Methods that touch the HUD need setHud first,
 * because calling them on a null HUD throws.
 */
public class GameState {
    /**
     * Created lazily by getInstance and cleared by reset.
     */
    private static GameState instance;
    private HudView hud;
    private int levelNo;
    private int crystalMode;
    private int targetTime;
    private int seeds;
    /**
     * Coins placed in the level, counted at load. coins counts those collected.
     */
    private int totalCoins;
    /**
     * Raised once per Vehicle or GemCounter at load, then lowered by removeGem as gems are taken.
     */
    private int gemsLeft;
    private int targetMoves;
    private int steps;
    private int coins;
    private boolean bootWorn;
    private boolean rocketCollected;
    private boolean wheelCollected;
    private boolean bootInLevel;
    /**
     * Indexed by BlockColor.getIndex, so that index must be 0 to 2.
     */
    private boolean[] keys = new boolean[3];

    private GameState() {}

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public void setHud(HudView hud) {
        this.hud = hud;
    }

    public boolean hasKey(BlockColor color) {
        return keys[color.getIndex()];
    }

    public void removeGem() {
        // This is the same counter that countGem and getGemsLeft use; it is pushed to the HUD through
        // setGems.
        gemsLeft--;
        hud.setGems(gemsLeft);
    }

    public void showGameOver() {
        hud.showGameOver();
    }

    public void collectCoin() {
        coins++;
        hud.setCoins(coins);
    }

    public void setCrystalMode(int crystalMode) {
        this.crystalMode = crystalMode;
    }

    public void countCoin() {
        totalCoins++;
    }

    public int getCoins() {
        return coins;
    }

    public void showMessage(String message) {
        hud.showMessage(message);
    }

    public void setLevelIndex(int levelNo) {
        this.levelNo = levelNo;
    }

    public void countGem() {
        // Unlike removeGem, this leaves the HUD unchanged.
        gemsLeft++;
    }

    public void markBootInLevel() {
        bootInLevel = true;
    }

    public int getGemsLeft() {
        return gemsLeft;
    }

    public int getTargetMoves() {
        return targetMoves;
    }

    public boolean hasSeeds() {
        // Only a positive count means seeds are available; zero or less does not.
        return seeds > 0;
    }

    public void setTargetTime(int targetTime) {
        this.targetTime = targetTime;
    }

    public int getCrystalMode() {
        return crystalMode;
    }

    public boolean hasBoot() {
        return bootWorn;
    }

    public void collectBoot() {
        bootWorn = true;
        hud.setBootVisible(true);
    }

    public int getLevelIndex() {
        return levelNo;
    }

    public boolean isBootInLevel() {
        return bootInLevel;
    }

    public void collectWheel() {
        wheelCollected = true;
        hud.setWheelVisible(true);
    }

    public void addStep() {
        steps++;
        hud.setSteps(steps);
    }

    public void setTargetMoves(int targetMoves) {
        this.targetMoves = targetMoves;
    }

    public void collectSeed() {
        seeds++;
        hud.setSeeds(seeds);
    }

    public void collectRocket() {
        rocketCollected = true;
        hud.setRocketVisible(true);
    }

    public int getSteps() {
        return steps;
    }

    public int getTargetTime() {
        return targetTime;
    }

    public boolean hasRocket() {
        return rocketCollected;
    }

    public void collectKey(BlockColor c) {
        keys[c.getIndex()] = true;
        // The HUD key icon uses the same index as the keys array.
        hud.setKeyVisible(c.getIndex(), true);
    }

    public boolean hasWheel() {
        return wheelCollected;
    }

    public void showWin() {
        hud.showWin();
    }

    public void useSeed() {
        seeds--;
        hud.setSeeds(seeds);
    }

    public int getElapsedSeconds() {
        // Timing is kept by the HUD, so this also needs setHud first.
        return hud.getElapsedSeconds();
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public void reset() {
        // Drops the singleton so the next getInstance builds a fresh one, which needs setHud
        // again. References already held still point to the old object.
        instance = null;
    }
}
