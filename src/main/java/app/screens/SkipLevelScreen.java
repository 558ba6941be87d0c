/*
 * Shows a dialog asking whether to skip the current level for 150 coins, drawn over the shared
 * background. show reads the coin balance and builds the message and buttons from it: with at
 * least 150 coins the dialog offers OK, whose listener spends the coins and records the skip for
 * the pack in packNo, and in every case Cancel returns to the levels screen. Rendering and
 * resizing draw the background first, then the stage.
 */
package app.screens;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.TotalsStore;
import app.ui.overlay.DialogPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Screen offering to skip the current level for 150 coins.
 */
public class SkipLevelScreen extends ScreenAdapter {
	
	/**
	 * The camera
	 */
	private OrthographicCamera camera;
	/**
	 * The viewport
	 */
	private Viewport           viewport;
	/**
	 * Batch to draw with
	 */
	private SpriteBatch        batch;
	/**
	 * Background
	 */
	private Texture            background;
	/**
	 * UI
	 */
	private Stage              stage;
	
	/**
	 * Package-private so SkipConfirmListener can open this pack's progress and make it the current
	 * pack.
	 */
	int packNo;
	
	public SkipLevelScreen(int packNo) {
		this.packNo = packNo;
	}

	@Override
	public void dispose() {
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {
		AudioManager.getInstance().pauseMusic();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT | GL30.GL_DEPTH_BUFFER_BIT);
		
		viewport.apply();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		batch.draw(background, -(background.getWidth() * 0.5f), -(background.getHeight() * 0.5f));
		batch.end();

		stage.getViewport().apply();
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height, false);
		stage.getViewport().update(width, height, false);
	}

	@Override
	public void resume() {
		AudioManager.getInstance().resumeMusic();
	}

	@Override
	public void show() {
		background = GameAssets.getInstance().background;
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		camera = new OrthographicCamera();
		viewport = new FillViewport(background.getWidth(), background.getHeight(), camera);
		batch = new SpriteBatch();
		
		// FillViewport keeps the 1440 by 900 aspect ratio and crops the overflow instead of adding
		// space.
		stage = new Stage(new FillViewport(1440.0f, 900.0f));

		// One TotalsStore reads the balance for the message and is handed to the confirm listener,
		// which spends from it.
		TotalsStore coins = new TotalsStore();
		String warnMsg;
		// The threshold matches the 150 that the confirm listener spends; with 149 coins the
		// player gets the not-enough message and no OK button.
		if (coins.getCoins() >= 150) {
			warnMsg = "    Do you want to skip current level?\n    Price: 150 coins.\n\n";
			warnMsg += "    You have " + coins.getCoins() + " coins.\n";
		} else {
			warnMsg = "\n  Skip level: 150 coins.\n\n";
			warnMsg += "  Not enough coins! \n";
			warnMsg += "  You have only " + coins.getCoins() + " coins.\n";
		}
		
		DialogPanel dlg = new DialogPanel(GameAssets.getInstance().skin, 750.0f);
		dlg.setTitle("SKIP LEVEL");
		dlg.setMessage(warnMsg, false);
		dlg.fitToStage(stage);
		if (coins.getCoins() >= 150) {
			dlg.addButton("ok", new SkipConfirmListener(this, coins));
		}
		dlg.addButton("cancel", new SkipCancelListener(this));
		stage.addActor(dlg);

		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

}
