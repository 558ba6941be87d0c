/*
 * Shows a credits dialog over the shared menu background. show() builds everything each time the
 * screen is shown: a camera and a fill viewport sized to the background texture, a sprite batch,
 * and a stage holding a dialog panel with the credits text and a cancel button. render() draws the
 * background through its own viewport first and then the stage through the stage viewport, so the
 * dialog sits on top.
 */
package app.screens;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.ui.overlay.DialogPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class CreditsScreen extends ScreenAdapter {
	private SpriteBatch batch;
	private Texture background;
	private Stage stage;
	private OrthographicCamera camera;
	private Viewport viewport;

	@Override
	public void dispose() {
		// Only the batch and stage created in show() are disposed; the background texture comes
		// from GameAssets and is left to it.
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
		// Drawing at minus half the texture size centres it on the camera, which stays at the
		// origin; a 1920x1080 texture spans -960 to 960 by -540 to 540.
		batch.draw(background, -background.getWidth() * 0.5f,
				-background.getHeight() * 0.5f);
		batch.end();
		// Each viewport sets its own GL viewport, so the stage's must be applied again after the
		// background pass.
		stage.getViewport().apply();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing false keeps the background camera at the origin, where the centred draw expects
		// it.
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
		// A FillViewport keeps the 1440x900 layout's aspect ratio and crops whatever overflows the
		// window.
		stage = new Stage(new FillViewport(1440, 900));

		StringBuilder creditsText = new StringBuilder();
		creditsText.append("GRAPHICS:\n");
		creditsText.append("\tEvan Harlow\n");
		creditsText.append("\tVecteezy.com\n");
		creditsText.append("\tFreevector.com\n");
		creditsText.append("PROGRAMMING:\n");
		creditsText.append("\tNico Varga\n");
		creditsText.append("SFX:\n");
		creditsText.append("\tLeo Brandt\n");
		creditsText.append("LEVELS DESIGN:\n");
		creditsText.append("\tNico Varga");
		
		DialogPanel credits = new DialogPanel(
				GameAssets.getInstance().skin, 620.0f);
		credits.setTitle("CREDITS");
		credits.setMessage(creditsText.toString(), false);
		credits.fitToStage(stage);
		// The cancel button's listener receives this screen.
		credits.addButton("cancel", new MenuBackListener(this));
		stage.addActor(credits);

		// Catching the back key stops Android's back button from leaving the app, and the stage
		// becomes the input processor in place of any earlier one.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
}
