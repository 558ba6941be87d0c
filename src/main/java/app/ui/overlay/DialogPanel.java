package app.ui.overlay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * Special UI panel widget that displays a dialog window, with title, message and buttons.
 * Extended from libGDX Scene2D {@link Stack} class.
 */
public class DialogPanel extends Stack {
	private Label title, message;
	private Table buttons;
	private Skin skin;
	private GlyphLayout layout;

	/**
	 * Default constructor that initializes the panel from libGDX skin object and width of the panel.
	 *
	 * @param skin libGDX {@link Skin} object that is used with this panel.
	 * @param width Width of the panel to be displayed.
	 */
	public DialogPanel(Skin skin, float width) {
		super();

		setWidth(width);
		this.skin = skin;
		title = new Label("", skin);
		title.setAlignment(Align.center);
		title.setHeight(110);

		message = new Label("", skin, "text");
		message.setWrap(true);

		buttons = new Table();
		buttons.defaults();

		Table frame = new Table();
		frame.defaults().expand().fill();

		frame.add(title).height(110).top();
		frame.row();
		// The message width is fixed from the width at construction, so a later setWidth does not
		// rewrap it.
		frame.add(message).width(getWidth() - 60).padTop(45);
		frame.row();
		frame.add(buttons).size(135, 135).pad(65, 0, 0, 60).right();

		add(new Image(skin.getPatch("window")));
		add(frame);

		layout = new GlyphLayout();
	}

	/**
	 * Method to fit panel size to the message (min. 360 in height) and center it on the stage.
	 *
	 * @param stage {@link Stage} object specifiyng the size of the stage.
	 */
	public void fitToStage(Stage stage) {

		// Measures the current text, so call this after setMessage. The text wraps at width - 50
		// with the orange font.
		layout.setText(skin.getFont("orange-font"), message.getText(),
				Color.WHITE, getWidth() - 50, Align.left, true);

		// Height covers the title and padding around the wrapped text, with a minimum of 360. For
		// text 300 high: 130 + 300 + 67.5 = 497.5.
		setSize(getWidth(), Math.max(360, 130 + layout.height + 67.5f));
		// Centering uses the height just computed.
		setPosition((stage.getWidth() - getWidth()) / 2f, (stage.getHeight() - getHeight()) / 2f);
	}

	/**
	 * Sets the title text
	 *
	 * @param text Message text
	 */
	public void setTitle(String text) {
		// Titles are always shown in upper case.
		title.setText(text.toUpperCase());
	}

	/**
	 * Adds a button to the panel.
	 *
	 * @param keyword string representing the keyword and text to display on the button and name of
	 *                the button's texture.
	 * @param listener {@link ClickListener} for the button to be set.
	 */
	public void addButton(String keyword, ClickListener listener) {

		Actor actor = new Button(skin, keyword);
		actor.addListener(listener);
		buttons.add(actor);
	}

	/**
	 * Sets the message text.
	 *
	 * @param text Message text, "^" marks a line break
	 * @param indent Indent the first row
	 */
	public void setMessage(String text, boolean indent) {

		// The indent is added before carets become line breaks, so only the first line is
		// indented. For example, "a^b" becomes "    a\nb".
		text = indent ? "    " + text : text;
		message.setText(text.replace("^", "\n"));
	}
}
