/*
 * Builds and runs the settings screen. show creates everything: a background texture drawn through
 * its own camera and fill viewport, and a scene2d stage holding sliders for zoom and volume and a
 * group of control-type check boxes preset from GameSettings. render draws the background first
 * and the stage over it, each after applying its own viewport. Input goes to the stage, whose OK
 * and Cancel listeners save or drop the values and switch back to the main menu through
 * ScreenManager, which disposes this screen.
 */
package app.screens;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.GameSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Settings screen for zoom, sound volume and control type.
 */
public class SettingsScreen extends ScreenAdapter {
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
	
	private Stage              stage;

	/**
	 * Nothing is built here; every field is set in show, so render, resize and dispose rely on
	 * show having run first.
	 */
	public SettingsScreen() {
	}

	@Override
	public void dispose() {
		// Only the batch and stage created in show are released; the background texture is taken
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
		// Only the color buffer is cleared; nothing here draws with depth.
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
		
		// Applying the viewport sets the GL viewport and updates its camera, so the
		// camera.combined read next matches the current window size.
		viewport.apply();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		// The camera stays at the origin, so drawing at minus half the width and height centers
		// the texture; a 2048 by 1280 image spans -1024 to 1024 and -640 to 640.
		batch.draw(background, -(background.getWidth() * 0.5f), -(background.getHeight() * 0.5f));
		batch.end();

		// The stage has its own viewport, so it must be applied again after the background pass.
		stage.getViewport().apply();
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {
		// Passing false leaves the background camera at the origin, which the centered draw in
		// render depends on.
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
		// The fill viewport uses the texture size as its world size, so the background covers the
		// window and is cropped on the side that overflows.
		viewport = new FillViewport(background.getWidth(), background.getHeight(),
				camera);
		batch = new SpriteBatch();
		
		// ExtendViewport keeps at least 1440 by 900 world units and widens one axis to match the
		// window's aspect ratio.
		stage = new Stage(new ExtendViewport(1440.0f, 900.0f));
		// rect is the 1440 by 900 design area centered in that world; with a 1600 by 900 world it
		// starts at x 80, y 0. It is computed once, from the size the stage had when it was
		// created.
		Rectangle rect = new Rectangle((stage.getViewport().getWorldWidth() - 1440.0f) / 2.0f,
				(stage.getViewport().getWorldHeight() - 900.0f) / 2.0f, 1440.0f, 900.0f);
		
		Image frame = new Image(GameAssets.getInstance().skin.getPatch("window"));
		
		Stack main = new Stack();
		// The window panel is inset 200 units left and right, 140 at the bottom and 60 at the top,
		// which gives 1040 by 700.
		main.setBounds(rect.getX() + 200.0f, rect.getY() + 140.0f, rect.getWidth() - 200.0f - 200.0f, rect.getHeight() - 60.0f - 140.0f);
		
		Table mainTable = new Table();
		Label settingsLb = new Label("SETTINGS", GameAssets.getInstance().skin);

		Image zoomBackground = new Image(GameAssets.getInstance().skin.getPatch("setting-background"));
		
		Label zoomLb = new Label("ZOOM", GameAssets.getInstance().skin);
		Label zoomInLb = new Label("IN", GameAssets.getInstance().skin, "text");
		Label zoomOutLb = new Label("OUT", GameAssets.getInstance().skin, "text");
		
		// Zoom has three stops, 0, 1 and 2, which the apply listener stores as an int.
		Slider zoomSlider = new Slider(0.0f, 2.0f, 1.0f, false, GameAssets.getInstance().skin);
		zoomSlider.getStyle().background.setLeftWidth(-1.0f);
		zoomSlider.getStyle().background.setRightWidth(-1.0f);
		
		Table zoomTable = new Table();
		zoomTable.add();
		// The first row has an empty cell under the name column, then the IN and OUT hints over
		// the two slider columns; the large bottom padding here and the negative top paddings in
		// the next row pull the name and slider up beneath them.
		zoomTable.add(zoomInLb).pad(0.0f, 10.0f, 55.0f, 0.0f).height(15.0f).left();
		zoomTable.add(zoomOutLb).pad(0.0f, 0.0f, 55.0f, 40.0f).height(15.0f).right();
		zoomTable.row();
		zoomTable.add(zoomLb).pad(-70.0f, 40.0f, 0.0f, 20.0f);
		zoomTable.add(zoomSlider).colspan(2).expandX().fillX().pad(-20.0f, 15.0f, 12.0f, 40.0f);

		Stack zoomStack = new Stack();
		zoomStack.add(zoomBackground);
		zoomStack.add(zoomTable);
		
		Image soundBackground = new Image(GameAssets.getInstance().skin.getPatch("setting-background"));
		
		Label soundLb = new Label("SOUND", GameAssets.getInstance().skin);
		Label lowLb = new Label("LOW", GameAssets.getInstance().skin, "text");
		Label highLb = new Label("HIGH", GameAssets.getInstance().skin, "text");
		
		// Volume runs from 0 to 100 in steps of 10.
		Slider soundSlider = new Slider(0.0f, 100.0f, 10.0f, false, GameAssets.getInstance().skin);
		soundSlider.getStyle().background.setLeftWidth(-1.0f);
		soundSlider.getStyle().background.setRightWidth(-1.0f);
		
		Table soundTable = new Table();		
		soundTable.add();
		soundTable.add(lowLb).pad(0.0f, 10.0f, 55.0f, 0.0f).height(15.0f).left();
		soundTable.add(highLb).pad(0.0f, 0.0f, 55.0f, 40.0f).height(15.0f).right();
		soundTable.row();
		soundTable.add(soundLb).pad(-70.0f, 40.0f, 0.0f, 15.0f);
		soundTable.add(soundSlider).colspan(2).expandX().fillX().pad(-20.0f, 15.0f, 12.0f, 40.0f);
		
		Stack soundStack = new Stack();
		soundStack.add(soundBackground);
		soundStack.add(soundTable);
		
		Label controlLb = new Label("CONTROL TYPE", GameAssets.getInstance().skin);
		CheckBox pad1Box = new CheckBox("PAD1", GameAssets.getInstance().skin);
		// The negative top padding lifts the label cell above the box image.
		pad1Box.getLabelCell().padTop(-75.0f);
		
		CheckBox pad2Box = new CheckBox("PAD2", GameAssets.getInstance().skin);
		pad2Box.getLabelCell().padTop(-75.0f);
		
		CheckBox tapBox = new CheckBox("TAP", GameAssets.getInstance().skin);
		tapBox.getLabelCell().padTop(-75.0f);
		
		CheckBox panBox = new CheckBox("PAN", GameAssets.getInstance().skin);
		panBox.getLabelCell().padTop(-75.0f);
		
		CheckBox compassBox = new CheckBox("COMPASS", GameAssets.getInstance().skin);
		compassBox.getLabelCell().padTop(-75.0f);
		// The compass option can only be chosen when the device reports a compass.
		compassBox.setDisabled(Gdx.input.isPeripheralAvailable(Input.Peripheral.Compass) == false);
		
		Table selTable = new Table();		
		// The first row holds the caption and the compass box, each spanning two columns, above
		// the four other boxes in the second row.
		selTable.add(controlLb).colspan(2).left().padLeft(15.0f);
		selTable.add(compassBox).colspan(2).left();
		selTable.row().padRight(20.0f);		
		selTable.add(pad1Box);
		selTable.add(pad2Box);
		selTable.add(tapBox);
		selTable.add(panBox);
		
		Table container = new Table();
		container.defaults().pad(2.0f, 2.0f, 2.0f, 2.0f);
		container.row();
		// The zoom and sound panels stretch across the container width, while the control table
		// keeps its natural width.
		container.add(zoomStack).expandX().fillX().pad(45.0f, 50.0f, 0.0f, 50.0f);
		container.row();
		container.add(soundStack).expandX().fillX().pad(15.0f, 50.0f, 0.0f, 50.0f);
		container.row();
		container.add(selTable).expandX().pad(10.0f, 30.0f, 0.0f, 10.0f);
		
		Button okBtn = new Button(GameAssets.getInstance().skin, "ok");
		// The boxes are passed as compass, pan, tap, pad2. pad1Box is not passed to the listener.
		okBtn.addListener(new SettingsApplyListener(this, zoomSlider, soundSlider, compassBox, panBox, tapBox, pad2Box));
		
		Button cancelBtn = new Button(GameAssets.getInstance().skin, "cancel");
		cancelBtn.addListener(new SettingsCancelListener(this));
		
		Table buttonTable = new Table();
		buttonTable.defaults().pad(0.0f, 30.0f, 0.0f, 30.0f);
		// Both buttons get a 190 by 190 cell with 30 units of padding on each side.
		buttonTable.row().size(190.0f, 190.0f);
		buttonTable.add(okBtn);
		buttonTable.add(cancelBtn);
		
		stage.addActor(main);
		
		// Stack children are drawn in the order they are added, so the frame image lies behind the
		// table.
		main.addActor(frame);
		main.addActor(mainTable);
		// Content is aligned to the top of the frame.
		mainTable.top();
		mainTable.row();
		mainTable.add(settingsLb).padTop(15.0f);
		mainTable.row();
		mainTable.add(container).expandX().fillX();
		mainTable.row();
		mainTable.add(buttonTable);
		
		// The group keeps at most one box checked and requires one by default. Adding pad1Box first
		// checks it, and a later setChecked below moves the check.
		ButtonGroup<Button> group = new ButtonGroup<Button>();
		group.add(pad1Box);
		group.add(pad2Box);
		group.add(tapBox);
		group.add(panBox);
		group.add(compassBox);
		
		zoomSlider.setValue(GameSettings.getInstance().getTileZoom());
		soundSlider.setValue(GameSettings.getInstance().getAudioVolume());
		switch (GameSettings.getInstance().getControlType()) {
		case PAD1:
			pad1Box.setChecked(true);
			break;
		case PAD2:
			pad2Box.setChecked(true);
			break;
		case TAP:
			tapBox.setChecked(true);
			break;
		case PAN:
			panBox.setChecked(true);
			break;
		case COMPASS:
			compassBox.setChecked(true);
			break;
		default:
			// Nothing is checked
		}
		
		// Catching the back key stops the system back action from leaving the app while this
		// screen is shown.
		Gdx.input.setCatchBackKey(true);
		// The stage receives all input, so the sliders, boxes and button listeners respond to
		// touches.
		Gdx.input.setInputProcessor(stage);
	}

}
