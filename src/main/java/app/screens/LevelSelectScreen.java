/*
 * Lets the player pick a level from packs of ten, one pack per page. show() builds a centred panel
 * with the pack name, difficulty stars, ten level buttons in two rows of five between previous and
 * next arrows, a page indicator, back, skip and play controls, and a coin counter. The page
 * indicator chooses the pack, and PackProgress supplies its name, difficulty, per-level stars and
 * current level; the listeners in this package read pages, stars and packProgress directly.
 * Leaving for a level goes through transitionTo(), which fades an overlay in and only then
 * switches screens.
 */
package app.screens;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.TotalsStore;
import app.progress.PackProgress;
import app.ui.level.DifficultyStars;
import app.ui.level.LevelButton;
import app.ui.level.PageIndicator;
import app.ui.overlay.CounterDisplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class LevelSelectScreen extends ScreenAdapter {
	private SpriteBatch batch;
	private Texture background;
	private Stage stage;
	private OrthographicCamera camera;
	private Viewport viewport;
	/**
	 * When true, show() ends by laying an overlay on top that fades out, revealing the menu.
	 */
	private boolean fadeInOnShow;

	/**
	 * Package-private so the listeners in this package can read these and replace packProgress.
	 */
	PageIndicator pages;
	DifficultyStars stars;
	PackProgress packProgress;

	/**
	 * Cleared by NavigateAfterFadeAction just before it switches screens; after that render()
	 * stops drawing the background.
	 */
	boolean drawBackground = true;

	public LevelSelectScreen(boolean fadeIn) {
		this.fadeInOnShow = fadeIn;
	}

	private void fadeOutOverlay() {
		FadeOverlay overlay = new FadeOverlay(1.0f);
		// fadeOut animates the overlay's alpha to 0 over 0.5 seconds; the overlay stays on the
		// stage afterwards.
		overlay.addAction(Actions.fadeOut(0.5f));
		stage.addActor(overlay);
	}

	final void transitionTo(final ScreenId screen, final int levelIndex) {
		final FadeOverlay overlay = new FadeOverlay(0.0f);
		// The sequence runs the navigation action only once the 0.5-second fade-in has finished,
		// during a later stage.act() in render().
		overlay.addAction(Actions.sequence(Actions.fadeIn(0.5f),
				new NavigateAfterFadeAction(this, screen, levelIndex)));
		stage.addActor(overlay);
	}

	final void refreshLevels(final Label packNameLabel,
			final DifficultyStars difficultyStars, final Array<LevelButton> levels) {
		// packProgress is rebuilt from the page value so that listeners reading
		// menu.packProgress see the new pack.
		packProgress = new PackProgress(pages.getPackNo());
		packNameLabel.setText(packProgress.getPackName());
		difficultyStars.setStarCount(packProgress.getDifficulty());
		// Level numbers run 1 to 10 while the array is 0-based, so level i maps to levels.get(i -
		// 1); the array must hold the ten buttons built in show(), in order.
		for (int i = 1; i <= 10; ++i) {
			LevelButton button = levels.get(i - 1);
			button.refresh(i, packProgress.getStars(i),
					packProgress.getCurrentLevel());
		}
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
		// Clears to transparent black, which is what shows wherever no background is drawn.
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		// Acting here can run NavigateAfterFadeAction, so drawBackground may already be false by
		// the check below.
		stage.act();

		if (drawBackground) {
			viewport.apply();
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			batch.draw(background, -background.getWidth() * 0.5f,
					-background.getHeight() * 0.5f);
			batch.end();
		}

		// The stage viewport is re-applied after the background's, since each sets its own GL
		// viewport.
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

		// Centres a 1440x900 box in the extended world; with the box at x = 0, y = 0 the stack
		// below spans x 200 to 1240 and y 140 to 820.
		Rectangle bounds = new Rectangle((stage.getWidth() - 1440) / 2,
				(stage.getHeight() - 900) / 2, 1440, 900);

		pages = new PageIndicator();
		// Pages must exist first, since the starting pack number comes from them.
		packProgress = new PackProgress(pages.getPackNo());

		TotalsStore totals = new TotalsStore();
		CounterDisplay coins = new CounterDisplay("hud-coin", 200.0f);
		coins.setPosition(stage.getWidth() - coins.getWidth(),
				stage.getHeight() - coins.getHeight());
		coins.setCount(totals.getCoins());

		Image modal = new Image(GameAssets.getInstance().skin.getPatch("window"));
		Stack stack = new Stack();
		stack.setBounds(bounds.getX() + 200, bounds.getY() + 80 + 60,
				bounds.getWidth() - 200 - 200,
				bounds.getHeight() - 80 - 140);
		Table window = new Table();
		Label packNameLabel = new Label(packProgress.getPackName(),
				GameAssets.getInstance().skin);
		Table starsRow = new Table();
		this.stars = new DifficultyStars(packProgress.getDifficulty());
		starsRow.add(this.stars);
		Table levels = new Table();
		levels.defaults().pad(2, 2, 2, 2);
		levels.row();
		// Buttons are added in level order, so index i - 1 holds level i, which refreshLevels()
		// relies on.
		Array<LevelButton> buttons = new Array<LevelButton>(10);
		for (int i = 1; i <= 10; ++i) {
			LevelButton level = new LevelButton(i, packProgress.getStars(i),
					packProgress.getCurrentLevel(), GameAssets.getInstance().skin);
			level.addListener(new LevelSelectedListener(this, level));
			buttons.add(level);
			levels.add(level);
			// Breaking the row after the fifth button gives two rows of five.
			if (i == 5) {
				levels.row();
			}
		}
		Button backward = new Button(GameAssets.getInstance().skin, "left");
		backward.addListener(new PreviousPageListener(this, packNameLabel, buttons));
		Button forward = new Button(GameAssets.getInstance().skin, "right");
		forward.addListener(new NextPageListener(this, packNameLabel, buttons));
		Button back = new Button(GameAssets.getInstance().skin, "main");
		back.addListener(new LevelSelectMainMenuListener(this));
		Button skip = new Button(GameAssets.getInstance().skin, "skip");
		skip.addListener(new SkipLevelListener(this));
		Button play = new Button(GameAssets.getInstance().skin, "play");
		play.addListener(new PlayLevelListener(this));
		Table controls = new Table();
		controls.defaults().pad(0, 1, 0, 1);
		controls.row().size(190, 190);
		controls.add(back);
		controls.add(skip);
		controls.add(play);
		stage.addActor(stack);
		stage.addActor(coins);
		// Stack layers children in the order added, so the window patch lies behind the table, and
		// both fill the stack.
		stack.addActor(modal);
		stack.addActor(window);
		window.top();
		window.row();
		window.add(packNameLabel).colspan(3).padTop(15);
		window.row();
		window.add(starsRow).colspan(3).padTop(-5);
		window.row();
		// Backward, levels and forward form the panel's three columns; every other row spans all
		// three.
		window.add(backward).padRight(30).size(135, 135);
		window.add(levels).expandX().padTop(30);
		window.add(forward).padLeft(30).size(135, 135);
		window.row();
		window.add(pages).colspan(3).pad(10, 0, 15, 0);
		window.row();
		window.add(controls).colspan(3);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
		AudioManager.getInstance().playMusic(0);
		AudioManager.getInstance().resumeMusic();
		// The fade overlay is added last so it is drawn above every other actor.
		if (fadeInOnShow) {
			fadeOutOverlay();
		}
	}
}
