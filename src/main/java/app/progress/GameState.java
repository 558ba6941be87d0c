package app.progress;

import app.control.HudView;
import app.data.BlockColor;

/**
 * Process-wide singleton holding level progress. Methods that touch the HUD need setStore first,
 * because calling them on a null store throws.
 */
public class GameState {
    private static GameState instance;
    private HudView store;
    private int levelNo;
    private int lives;
    private int steps;
    private int seeds;
    private int time;
    private int speed;
    private int stars;
    private int coins;
    private int gems;
    private boolean bootWorn;
    private boolean wheelBlock;
    private boolean gameOver;
    private boolean resultShowing;
    /**
     * One flag per BlockColor index, so getIndex must be 0 to 2.
     */
    private boolean[] bell = new boolean[3];

    private GameState() {}

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public void setStore(HudView store) {
        this.store = store;
    }

    public boolean isCollected(BlockColor color) {
        // color must not be null.
        return bell[color.getIndex()];
    }

    public void removeStar() {
        // This is the same counter that addStar and getStars use; it is pushed to the HUD through
        // setGems.
        speed--;
        store.setGems(speed);
    }

    public void saveState() {
        store.showGameOver();
    }

    public void collectGem() {
        gems++;
        store.setCoins(gems);
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public void useHint() {
        // Counts only and sends nothing to the HUD.
        time++;
    }

    public int getGems() {
        return gems;
    }

    public void setProfileName(String name) {
        store.showResult(name);
    }

    public void setLevelIndex(int levelNo) {
        this.levelNo = levelNo;
    }

    public void addStar() {
        // Unlike removeStar, this leaves the HUD unchanged.
        speed++;
    }

    public void unlockBonus() {
        resultShowing = true;
    }

    public int getStars() {
        return speed;
    }

    public int getTargetMoves() {
        return stars;
    }

    public boolean hasKeys() {
        // Counts of zero or below both read as false.
        return seeds > 0;
    }

    public void setStepCount(int steps) {
        this.steps = steps;
    }

    public int getLives() {
        return lives;
    }

    public boolean isWon() {
        return bootWorn;
    }

    public void markWon() {
        bootWorn = true;
        store.setBootVisible(true);
    }

    public int getLevelIndex() {
        return levelNo;
    }

    public boolean isBonusUnlocked() {
        return resultShowing;
    }

    public void endGame() {
        gameOver = true;
        store.setWheelVisible(true);
    }

    public void collectCoin() {
        coins++;
        store.setSteps(coins);
    }

    public void setTargetMoves(int stars) {
        this.stars = stars;
    }

    public void pickUpKey() {
        seeds++;
        store.setSeeds(seeds);
    }

    public void markTutorialDone() {
        wheelBlock = true;
        store.setRocketVisible(true);
    }

    public int getCoins() {
        return coins;
    }

    public int getStepCount() {
        return steps;
    }

    public boolean isTutorialDone() {
        return wheelBlock;
    }

    public void markCollected(BlockColor c) {
        bell[c.getIndex()] = true;
        store.setKeyVisible(c.getIndex(), true);
    }

    public boolean isGameOver() {
        return gameOver;
    }

    public void loadState() {
        store.showWin();
    }

    public void removeKey() {
        seeds--;
        store.setSeeds(seeds);
    }

    public int getKeys() {
        // Comes from the HUD's clock, not from a field here.
        return store.getElapsedSeconds();
    }

    public int getHintsUsed() {
        return time;
    }

    public void reset() {
        // Drops the singleton so the next getInstance builds a fresh one, which needs setStore
        // again. References already held still point to the old object.
        instance = null;
    }
}
