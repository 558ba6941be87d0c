package app.screens;

import app.data.GameSettings;
import app.data.TotalsStore;
import app.progress.PackProgress;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SkipConfirmListener extends ClickListener {
	
	final SkipLevelScreen owner;
	final TotalsStore coins;
	
	SkipConfirmListener(SkipLevelScreen _owner, TotalsStore _coins) {
		super();
		owner = _owner;
		coins = _coins;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The confirm button only exists when the player has at least 150 coins, so this spend is
		// covered. Coins are spent before progress is saved.
		coins.spendCoins(150);
		// packNo selects the pack's progress file. The level skipped is that pack's current
		// level.
		PackProgress progress = new PackProgress(owner.packNo);
		// Record the skipped level with no stars and placeholder time and steps
		progress.saveLevelResult(progress.getCurrentLevel(), 0, 599, 999);
		// The pack is made current and saved before the level list is shown.
		GameSettings.getInstance().setCurrentPack(owner.packNo);
		GameSettings.getInstance().save();
		ScreenManager.getInstance().showScreen(ScreenId.LEVELS);
	}
}
