package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;

import app.control.ControlMode;
import app.control.GameHud;
import app.data.GameSettings;
import app.input.KeyTouchInput;
import app.input.SwipeInput;
import app.progress.GameStage;

/**
 * Represents the screen visible during gameplay.
 */
public class GameScreen extends ScreenAdapter {
	/**
	 * The game world.
	 */
	private GameStage world;

	/**
	 * The hud you see on top of the scene (that stays fixed).
	 */
	private GameHud hud;

	/**
	 * Creates a new {@code GameScreen}.
	 * 
	 * @param levelIndex
	 *            The level number passed to the game stage.
	 */
	public GameScreen(final int levelIndex) {
		// The hud is built from the world and is filled only after the level loads. Keep this
		// order.
		world = new GameStage(levelIndex);
		hud = new GameHud(world);
		world.loadLevel();
		hud.buildHud();
	}

	@Override
	public void dispose() {
		world.dispose();
		hud.dispose();
	}

	@Override
	public void pause() {
		world.setPaused(true);
		hud.setPaused(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// Both stages act before either draws, and the hud draws last so it stays on top of the
		// world.
		world.act(delta);
		hud.act(delta);
		world.draw();
		hud.draw();
	}

	@Override
	public void resize(int width, int height) {
		world.resize(width, height);
		hud.resize(width, height);
	}

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		InputMultiplexer multiplexer = new InputMultiplexer();
		// The hud comes first, so it sees input before the gameplay processor. For a control type
		// other than TAP or PAN, only the hud receives input.
		multiplexer.addProcessor(hud);
		if (GameSettings.getInstance().getControlType() == ControlMode.TAP) {
			multiplexer.addProcessor(new KeyTouchInput(world));
		} else if (GameSettings.getInstance().getControlType() == ControlMode.PAN) {
			multiplexer.addProcessor(new GestureDetector(new SwipeInput(world)));
		}
		Gdx.input.setInputProcessor(multiplexer);
	}
}
