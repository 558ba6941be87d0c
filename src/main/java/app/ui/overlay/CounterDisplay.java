package app.ui.overlay;

import app.assets.GameAssets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Special {@link Actor} that draws a number on the HUD. It has an icon next to the number and is drawn
 * over a nine-patch background.
 */
public class CounterDisplay extends Actor {
	private final TextureRegion icon;
	private final NinePatch background;
	private BitmapFont font;
	private int count;

	/**
	 * Default constructor. Initializes the actor with icon image name and overall width.
	 *
	 * @param iconName Name of the icon image that is used to draw this counter.
	 * @param width Width of the counter to be drawn.
	 */
	public CounterDisplay(String iconName, float width) {
		background = GameAssets.getInstance().skin.getPatch("hud-element-bg");
		icon = GameAssets.getInstance().skin.getRegion(iconName);
		font = GameAssets.getInstance().skin.getFont("orange-font");

		// Height is fixed at 80. draw also uses 80 for the background, whatever height is set
		// later.
		setSize(width, 80);
	}

	/**
	 * Sets the number to be displayed in the counter
	 *
	 * @param count number to be displayed in the counter
	 */
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a);
		background.draw(batch, getX(), getY(), getWidth(), 80);
		batch.draw(icon, getX(), getY() + 20f);
		// Digits are drawn right to left in 35-pixel slots. For 1234, "4" goes at width-50, "3" at
		// width-85, "2" at width-120 and "1" at width-155.
		font.draw(batch, String.valueOf(count % 10), getX() + getWidth() - 50, getY() + 109f, 35, 1, false);

		if(count >= 10)
			font.draw(batch, String.valueOf((count % 100) / 10), getX() + getWidth() - 85, getY() + 109f, 35, 1, false);

		if(count >= 100)
			font.draw(batch, String.valueOf((count % 1000) / 100), getX() + getWidth() - 120, getY() + 109f, 35, 1, false);

		// The last slot takes count / 1000 whole, so 12345 shows "12" there.
		if(count >= 1000)
			font.draw(batch, String.valueOf(count / 1000), getX() + getWidth() - 155, getY() + 109f, 35, 1, false);
	}
}
