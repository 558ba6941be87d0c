package app.ui.overlay;

import app.assets.GameAssets;
import app.data.GameSettings;
import app.data.TotalsStore;
import app.progress.GameState;
import app.progress.PackProgress;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * Special UI panel widget that displays level complete dialog, extended from libGDX Scene2D {@link Stack} class.
 */
public class LevelCompleteDialog extends Stack {

	private Skin skin;
	private Table buttons;

	/**
	 * Default constructor that initializes the panel from libGDX skin object
	 *
	 * @param skin libGDX {@link Skin} object that is used with this panel.
	 */
	public LevelCompleteDialog(Skin skin) {

		super();

		this.skin = skin;
	}

	/**
	 * Method to calculate star rating for level result
	 *
	 * @param time Time in seconds
	 * @param stepCount Number of steps made by player
	 * @param coins Number of obtained coins
	 * @param timeTarget Target time in seconds
	 * @param stepTarget Target number of steps
	 * @param totalCoins Total number of coins on the map
	 *
	 * @return int Number of stars. Max 3, min 0.
	 */
	private int starRating(float time, float stepCount, float coins, float timeTarget, float stepTarget, float totalCoins) {

		// Tiers are checked best first, and each tier needs time, steps and coins all within its
		// bound. With targets of 100 s and 40 steps, 115 s, 45 steps and every coin give 3 stars.
		// 140 s and 58 steps give 2 stars if at least 66% of the coins are taken. When totalCoins is
		// 0, every coin check passes.
		if (time <= 1.2f * timeTarget && stepCount <= 1.2f * stepTarget && coins == totalCoins)
			return 3;
		else if (time <= 1.5f * timeTarget && stepCount <= 1.5f * stepTarget && coins >= 0.66f * totalCoins)
			return 2;
		else if (time <= 1.75f * timeTarget && stepCount <= 1.75f * stepTarget && coins >= 0.33f * totalCoins)
			return 1;
		else return 0;
	}

	/**
	 * Method to calculate best value from current and previous level result
	 *
	 * @param current Current value
	 * @param previous Previous value, 0 if there is none
	 *
	 * @return int Best value
	 */
	private int bestValue(int current, int previous) {

		// A previous value of 0 means no earlier result. Otherwise the lower value wins, since
		// lower time and step counts are better: 95 against 80 gives 80.
		if (previous == 0) return current;
		else return Math.min(current, previous);
	}

	/**
	 * Method to format seconds into minutes and seconds
	 *
	 * @param seconds Amount of seconds
	 *
	 * @return String Formatted minutes and seconds
	 */
	private String formatTime(int seconds) {

		int min = seconds / 60;
		int sec = seconds % 60;
		// Seconds are zero-padded and minutes are not: 125 gives "2:05" and 3725 gives "62:05".
		String time = Integer.toString(min) + ":";
		if (sec < 10) time += "0";
		time += Integer.toString(sec);
		return time;
	}

	/**
	 * Method to apply the layout to the dialog and store the level result
	 *
	 * @param stage {@link Stage} the dialog is centered on
	 */
	public void layoutOnStage(Stage stage) {

		// The dialog is a fixed 750x520, centered on the stage.
		setBounds((stage.getWidth() - 750) / 2,
			(stage.getHeight() - 520) / 2,
			750,
			520);

		Label title = new Label("LEVEL COMPLETE", skin);
		title.setAlignment(Align.center);
		title.setHeight(110);

		// Gather stats
		int levelId = GameState.getInstance().getLevelIndex();

		int time = GameState.getInstance().getElapsedSeconds();
		int stepCount = GameState.getInstance().getSteps();
		int coins = GameState.getInstance().getCoins();
		int timeTarget = GameState.getInstance().getTargetTime();
		int stepTarget = GameState.getInstance().getTargetMoves();
		int totalCoins = GameState.getInstance().getTotalCoins();
		int starRating = starRating(time, stepCount, coins, timeTarget, stepTarget, totalCoins);

		// Process stats
		PackProgress progress = new PackProgress(GameSettings.getInstance().getCurrentPack());
		int bestTime = bestValue(time, progress.getTime(levelId));
		int bestStepCount = bestValue(stepCount, progress.getSteps(levelId));
		// Stars keep the higher of the new and stored ratings, while time and steps keep the
		// lower.
		int bestStarRating = Math.max(starRating, progress.getStars(levelId));
		// Coins earned are the coins taken plus one per star: 4 coins and 2 stars earn 6.
		int earnedCoins = coins + starRating;

		// Coin display is "coins/totalCoins (stars)"
		String displayCoins = Integer.toString(coins) + "/" + Integer.toString(totalCoins)
							 + " (" + Integer.toString(starRating) + ")";

		// Star display is just stars filled up as per rating
		Table starDisplay = new Table();
		for (int i = 1; i <= 3; i++) {
			Cell cell;
			float padding;
			// Filled stars come first: a rating of 2 shows two filled stars, then one empty.
			if (i <= starRating) {
				cell = starDisplay.add(new Image(GameAssets.getInstance().skin.getRegion("level-star-big")));
				padding = 20;
			} else {
				cell = starDisplay.add(new Image(GameAssets.getInstance().skin.getRegion("level-empty-big")));
				padding = 40;
			}
			cell.pad(0, padding, 0, padding);
		}

		Table stats = new Table();
		stats.defaults().expand();
		stats.add(starDisplay).height(125).padTop(85).colspan(4);
		stats.row();
		// A negative top padding of 80 pulls each stats row up toward the row above.
		stats.add(new Label("TIME", skin, "text")).pad(-80, 30, 0, 0).left();
		stats.add(new Label(formatTime(time), skin, "text")).padTop(-80).center();
		stats.add(new Label("BEST", skin, "text")).pad(-80, 30, 0, 0).left();
		stats.add(new Label(formatTime(bestTime), skin, "text")).pad(-80, 0, 0, 20).center();
		stats.row();
		stats.add(new Label("STEPS", skin, "text")).pad(-80, 30, 0, 0).left();
		stats.add(new Label(Integer.toString(stepCount), skin, "text")).padTop(-80);
		stats.add(new Label("BEST", skin, "text")).pad(-80, 30, 0, 0).left();
		stats.add(new Label(Integer.toString(bestStepCount), skin, "text")).pad(-80, 0, 0, 20);
		stats.row();
		stats.add(new Label("COINS", skin, "text")).pad(-80, 30, 0, 0).left();
		stats.add(new Label(displayCoins, skin, "text")).padTop(-80);
		stats.add(new Label("", skin, "text")).pad(-80, 30, 0, 0);

		// The buttons table is created only here, so addButton must come after layoutOnStage.
		buttons = new Table();
		buttons.defaults();

		Table frame = new Table();
		frame.defaults().expand().fill();

		frame.add(title).height(110).padLeft(-13).top();
		frame.row();
		frame.add(stats);
		frame.row();
		frame.add(buttons).size(135, 135).padRight(60).right();

		add(new Image(skin.getPatch("window")));
		add(frame);

		// Store new stats in store
		progress.saveLevelResult(levelId, bestStarRating, bestTime, bestStepCount);
		// Each call saves the best values and adds this run's coins, steps and time to the totals
		// again. Call it once per finished level.
		new TotalsStore().addTotals(earnedCoins, stepCount, time);
	}

	/**
	 * Method that adds button widget to the panel, based on defined keyword and click listener.
	 *
	 * @param keyword string representing the keyword and text to display on the button and name of
	 *                the button's texture.
	 * @param listener {@link ClickListener} for the button to be set.
	 */
	public void addButton(String keyword, ClickListener listener) {

		Actor actor = new Button(skin, keyword);
		actor.addListener(listener);
		buttons.add(actor);
	}
}
