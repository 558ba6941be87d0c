/*
 * Shows a help window with a back button over the shared background. The background is a Sprite
 * stretched to the window size in resize() and drawn with the batch's default projection, while
 * the window lives on a stage with a 1440x900 extend viewport.
 */
package app.screens;

import app.assets.GameAssets;
import app.data.AudioManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class HelpScreen extends ScreenAdapter {
	private SpriteBatch batch;
	private Stage stage;
	private Sprite background;
	private Rectangle bounds;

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
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		batch.begin();
		background.draw(batch);
		batch.end();

		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// The sprite is sized in window pixels, matching the batch's default screen projection, so
		// it fills the window at any size.
		background.setSize(width, height);
		stage.getViewport().update(width, height, false);
	}

	@Override
	public void resume() {
		AudioManager.getInstance().resumeMusic();
	}

	@Override
	public void show() {
		batch = new SpriteBatch();
		background = new Sprite(GameAssets.getInstance().background);
		stage = new Stage(new ExtendViewport(1440, 900));

		// Centres a 1440x900 area inside the extended world, computed once at show time; a
		// 1600x900 world gives x = 80, y = 0.
		bounds = new Rectangle(
				(stage.getViewport().getWorldWidth() - 1440) / 2,
				(stage.getViewport().getWorldHeight() - 900) / 2, 1440, 900);

		Window window = new Window("HELP", GameAssets.getInstance().skin);
		// Insets the window 100 units on every side: with the example above it spans x 180 to 1420
		// and y 100 to 800.
		window.setBounds(bounds.getX() + 100, bounds.getY() + 100,
				bounds.getWidth() - 100 - 100, bounds.getHeight() - 100 - 100);

		stage.addActor(window);

		Button back = new Button(GameAssets.getInstance().skin, "cancel");
		back.setPosition(bounds.x + 100, bounds.y + 100);
		// The listener also gets the button so it can check it while the pointer hovers over it.
		back.addListener(new HelpCancelListener(this, back));

		window.add(back);

		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
}
