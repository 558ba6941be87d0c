package app.ui.overlay;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Special UI panel widget that displays a menu with a title and a row of buttons, extended from libGDX Scene2D
 * {@link Stack} class.
 */
public class MenuPanel extends Stack {

	private Skin skin;
	private Table table;

	/**
	 * Default constructor that initializes the panel from libGDX skin object and background image.
	 *
	 * @param skin libGDX {@link Skin} object that is used with this panel.
	 * @param backgroundName String representing the name of the {@link com.badlogic.gdx.graphics.g2d.NinePatch}
	 *                         that represents the background image for this panel.
	 */
	public MenuPanel(Skin skin, String backgroundName) {

		super();

		this.skin = skin;

		Label title = new Label("MENU", skin);

		table = new Table();
		// The title spans four columns of the button row below it.
		table.add(title).colspan(4).padTop(15);
		// These row defaults make every button added later a 190x190 cell, with 40 padding above
		// and 50 below.
		table.row().pad(40, 0, 50, 0).size(190, 190);

		// Stack children draw in the order they are added, so the background goes first and sits
		// under the table.
		add(new Image(skin.getPatch(backgroundName)));
		add(table);
		setSize(840, 360);
	}

	/**
	 * Method that adds button widget to the panel, based on defined keyword and click listener.
	 *
	 * @param keyword string representing the keyword and text to display on the button and name of
	 *                the button's texture.
	 * @param listener {@link ClickListener} for the button to be set.
	 *
	 * @return {@link Button} instance of the button that was created.
	 */
	public Button addButton(String keyword, ClickListener listener) {

		Button actor = new Button(skin, keyword);
		actor.addListener(listener);

		// Only "replay" and "exit" get an extra 10 side padding. Other keywords use the row
		// defaults.
		switch(keyword) {
			case "replay":
				table.add(actor).padLeft(10);
				break;
			case "exit":
				table.add(actor).padRight(10);
				break;
			default: table.add(actor);
		}

		return actor;
	}

	/**
	 * Visibility follows only the y position. At y 0 or below the panel counts as hidden, whatever
	 * setVisible was given.
	 */
	@Override
	public boolean isVisible() {
		return getY() > 0;
	}
}
