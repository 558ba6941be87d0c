package app.ui.overlay;

import app.assets.GameAssets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Special {@link Actor} that is drawn on the game's HUD, and displays time in mm:ss format. It can be:
 * <ul>
 *     <li>started by calling {@link #start()} method initially, and then resumed or paused</li>
 *     <li>resumed / paused by interacting with the {@link #setPaused(boolean)} method</li>
 *     <li>drawn on the HUD, over the 9-patch background image representing the clock UI element</li>
 * </ul>
 */
public class StopwatchActor extends Actor {
	private final NinePatch background;
	private final BitmapFont font;
	private long elapsedMillis, startMillis;
	private boolean paused;

	public StopwatchActor() {
		background = GameAssets.getInstance().skin.getPatch("time-bg");
		font = GameAssets.getInstance().skin.getFont("orange-font");
		setSize(290, 110);
		// The stopwatch starts paused, so act does nothing until start or setPaused(false).
		paused = true;
	}

	public long getElapsedMillis() {
		return elapsedMillis;
	}

	/**
	 * Resuming rebases the start time so counting continues from the stored value. With 5000 ms
	 * elapsed at clock 20000, the start becomes 15000. Pausing keeps the value from the last act.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
		// Unpause
		if (!paused)
			startMillis = TimeUtils.millis() - elapsedMillis;

	}

	@Override
	public void act(float delta) {
		if (!paused)
			elapsedMillis = TimeUtils.timeSinceMillis(startMillis);
	}

	/**
	 * This only starts from zero. Once time has run, use setPaused instead.
	 */
	public void start() {
		if (elapsedMillis == 0) {
			paused = false;
			startMillis = TimeUtils.millis();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a);
		background.draw(batch, getX(), getY(), getWidth(), getHeight());
		int minutes = (int) (elapsedMillis / 1000 / 60);
		// 125000 ms gives 2 minutes and 5 seconds, drawn as "02:05". Minutes above 99 take extra
		// digits in the same slot.
		int seconds = (int) (elapsedMillis / 1000 - minutes * 60);
		if (minutes < 10) {
			font.draw(batch, "0", getX() + 102, getY() + 122);
			font.draw(batch, String.valueOf(minutes), getX() + 137, getY() + 122);
		} else {
			font.draw(batch, String.valueOf(minutes), getX() + 122, getY() + 122);
		}
		font.draw(batch, ":", getX() + 177, getY() + 126);
		if (seconds < 10) {
			font.draw(batch, "0", getX() + 195, getY() + 122);
			font.draw(batch, String.valueOf(seconds), getX() + 230, getY() + 122);
		} else {
			font.draw(batch, String.valueOf(seconds), getX() + 195, getY() + 122);
		}
	}
}
