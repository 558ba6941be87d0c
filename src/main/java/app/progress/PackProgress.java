package app.progress;

import app.util.NumberUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PackProgress {

	/**
	 * Underlying preferences
	 */
	private Preferences preferences;

	/**
	 * Each pack keeps its own preferences file, named after the pack number.
	 */
	public PackProgress(int packNo) {
		String filename = NumberUtils.padLeft(packNo, 3, '0') + ".dat";
		preferences = Gdx.app.getPreferences("ro.grukor.bobby." + filename);
		// The "packNo" key marks a file that has already been set up. If it is missing, the pack
		// info is loaded and stored.
		if (preferences.contains("packNo") == false) {
			initPackData(packNo);
		}
	}

	/**
	 * Stores the initial data of the pack, if the pack can be loaded
	 */
	private void initPackData(int packNo) {
		// If the pack cannot be loaded, nothing is written. The next construction tries again, and
		// until then the getters return their defaults.
		PackInfo packInfo = PackLoader.loadPack(packNo);
		if (packInfo != null) {
			preferences.putInteger("packNo", packNo);
			preferences.putString("packName", packInfo.getName());
			preferences.putInteger("difficulty", packInfo.getDifficulty());
			preferences.putInteger("currentLevel", 1);
			preferences.flush();
		}

	}

	/**
	 * @return The next available level number (first not complete level)
	 */
	public int getCurrentLevel() {
		return preferences.getInteger("currentLevel", 1);
	}

	/**
	 * @return The difficulty of the stored pack
	 */
	public int getDifficulty() {
		return preferences.getInteger("difficulty", 0);
	}

	/**
	 * @param level
	 * @return The exact number of stars for a level, 0 if not set
	 */
	public int getStars(int level) {
		return preferences.getInteger("stars" + level, 0);
	}

	/**
	 * @param level
	 * @return The exact number of steps for a level, 0 if not set
	 */
	public int getSteps(int level) {
		return preferences.getInteger("steps" + level,0);
	}

	/**
	 * @param level
	 * @return The stored time for a level, 0 if not set
	 */
	public int getTime(int level) {
		return preferences.getInteger("time" + level,0);
	}

	/**
	 * @return The name of current pack
	 */
	public String getPackName() {
		return preferences.getString("packName", "");
	}

	/**
	 * @return the number of the stored pack
	 */
	public int getPackNo() {
		return preferences.getInteger("packNo", 0);
	}

	/**
	 * The setters change values in memory only. Call commit to make them permanent.
	 */
	public void setStars(int level, int stars) {
		// Only levels 1 to 10 are stored. Any other level number is ignored without notice.
		if (level >= 1 && level <= 10) {
			preferences.putInteger("stars" + level, stars);
		}
	}

	public void setSteps(int level, int steps) {
		if (level >= 1 && level <= 10) {
			preferences.putInteger("steps" + level, steps);
		}
	}

	public void setTime(int level, int time) {
		if (level >= 1 && level <= 10) {
			preferences.putInteger("time" + level, time);
		}
	}

	public void setCurrentLevel(int level) {
		// The range goes up to 11 so that finishing level 10 can move the current level one past
		// the last level.
		if (level >= 1 && level <= 11) {
			preferences.putInteger("currentLevel", level);
		}
	}

	/**
	 * Commit changes to permanent storage
	 */
	public void commit() {
		preferences.flush();
	}

	/**
	 * Stores the result of a level, advances the current level if this was it, and commits
	 */
	public void saveLevelResult(int level, int stars, int time, int steps) {
		setStars(level, stars);
		setTime(level, time);
		setSteps(level, steps);
		// The current level only advances when the level just played is the current one. Replaying
		// an earlier level leaves it unchanged.
		if (getCurrentLevel() == level) {
			setCurrentLevel(level + 1);
		}
		commit();
	}
}
