/*
 * Draws a title and a loading percentage while the game's assets load. The constructor starts
 * loading and measures the text once. Each render call advances loading through GameAssets.update,
 * and when that reports completion it loads the textures and switches to the main menu instead of
 * drawing that frame.
 */
package app.screens;

import app.assets.GameAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Basic splash screen used for loading
 */
public class SplashScreen extends ScreenAdapter {
	
	/**
	 * X value for text
	 */
	private float titleX = 0;
	
	/**
	 * Batch to draw with
	 */
	private SpriteBatch batch   = null;
	
	/**
	 * Font reference
	 */
	private BitmapFont font    = null;

	/**
	 * Y value for text
	 */
	private float titleY = 0;
	
	/**
	 * X value for text
	 */
	private float turtleX = 0;
	
	/**
	 * Constructs a new splash screen and starts loading the assets, show will display it
	 */
	public SplashScreen() {
		GameAssets.getInstance().startLoading();
		batch = new SpriteBatch();
		font  = new BitmapFont();
		
		final GlyphLayout layout = new GlyphLayout();
		layout.setText(font, "Bobby Turtle");
		float titleWidth = layout.width;
		float titleHeight = layout.height;
		// The projection set in resize puts the origin at the window center, so a negative half
		// width centers the title horizontally.
		titleX = -titleWidth / 2.0f;
		titleY = titleHeight / 2.0f;
		
		layout.setText(font, "Turtle");
		// The second word starts at the title's left edge plus the width of "Turtle" plus 10
		// units.
		turtleX = titleX + layout.width + 10.0f;
	}

	@Override
	public void dispose() {
		font.dispose();
		batch.dispose();
	}

	@Override
	public void render(float delta) {
		if (GameAssets.getInstance().update()) {
			GameAssets.getInstance().loadTextures();
			ScreenManager.getInstance().showScreen(ScreenId.MAIN_MENU);
		} else {
			Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT | GL30.GL_DEPTH_BUFFER_BIT);
			
			batch.begin();
			font.setColor(Color.WHITE);
			
			font.setColor(255f, 255f, 255f, 1f);
			font.draw(batch, "Bobby ", titleX, titleY);
			font.draw(batch, "Turtle", turtleX, titleY);
			
			font.setColor(Color.GREEN);
			// Progress is a fraction from 0 to 1; 0.456 becomes 46, drawn left of the percent sign
			// and below the title.
			font.draw(batch, Integer.toString(Math.round(GameAssets.getInstance().getProgress() * 100.0f)), turtleX - 25.0f, titleY - 25.0f);
			font.draw(batch, "%", turtleX - 5.0f, titleY - 25.0f);

			batch.end();
		}
	}

	@Override
	public void resize(int width, int height) {
		// The origin is at the window center: an 800 by 600 window spans -400 to 400 and -300 to
		// 300.
		batch.getProjectionMatrix().setToOrtho2D(-width / 2, -height / 2, width, height);
	}

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
	}

}
