/*
 * Shows the main menu: the shared background drawn centred through a fill viewport sized to the
 * texture, and a row of play, settings, credits and exit buttons on a stage above it. Each
 * button's listener gets this screen and either switches screens through ScreenManager or exits
 * the app. show() creates all these objects and starts the menu music.
 */
package app.screens;

import app.assets.GameAssets;
import app.data.AudioManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MainMenuScreen extends ScreenAdapter {
	private SpriteBatch batch;
	private Texture background;
	private Stage stage;
	private OrthographicCamera camera;
	private Viewport viewport;

	@Override
	public void dispose() {
		// The background texture is owned by GameAssets and is not disposed here.
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {
		AudioManager.getInstance().pauseMusic();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		viewport.apply();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Centred on the camera at the origin: a 1920x1080 texture is drawn from (-960, -540).
		batch.draw(background, -background.getWidth() * 0.5f,
				-background.getHeight() * 0.5f);
		batch.end();
		// Applying the stage viewport after the background one restores the stage's GL viewport
		// for the buttons.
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
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		camera = new OrthographicCamera();
		viewport = new FillViewport(background.getWidth(),
				background.getHeight(), camera);
		batch = new SpriteBatch();
		stage = new Stage(new ExtendViewport(1440, 900));

		Button play = new Button(GameAssets.getInstance().skin, "play");
		play.addListener(new PlayButtonListener(this));
		Button settings = new Button(GameAssets.getInstance().skin, "settings");
		settings.addListener(new SettingsButtonListener(this));
		Button credits = new Button(GameAssets.getInstance().skin, "credits");
		credits.addListener(new CreditsButtonListener(this));
		Button exit = new Button(GameAssets.getInstance().skin, "exit");
		exit.addListener(new ExitButtonListener(this));
		Table menu = new Table();

		stage.addActor(menu);
		// Filling the stage and aligning to the bottom puts the four 190x190 buttons along the
		// bottom edge, 15 units above it and 10 apart (5 on each side).
		menu.setFillParent(true);
		menu.bottom().defaults().pad(0, 5, 15, 5);
		menu.row().size(190, 190);
		menu.add(play);
		menu.add(settings);
		menu.add(credits);
		menu.add(exit);

		Gdx.input.setCatchBackKey(true);
		// The back key is caught so Android's back button does not close the app, and the stage
		// receives all input.
		Gdx.input.setInputProcessor(stage);
		AudioManager.getInstance().playMusic(0);
		AudioManager.getInstance().resumeMusic();
	}
}
