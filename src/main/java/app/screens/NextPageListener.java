package app.screens;

import app.ui.level.LevelButton;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * Moves level selection forward one page, then rebuilds the pack name, difficulty stars and ten
 * level buttons for it.
 */
class NextPageListener extends ClickListener {
	/**
	 * The level selection menu.
	 */
	final LevelSelectScreen menu;

	/**
	 * The pack name label.
	 */
	final Label label;

	/**
	 * The list of levels.
	 */
	final Array<LevelButton> levels;

	/**
	 * Creates a new {@code NextPageListener}.
	 * 
	 * @param menu
	 *            The level selection menu.
	 * @param label
	 *            The pack name label.
	 * @param levels
	 *            The list of levels.
	 */
	NextPageListener(final LevelSelectScreen menu, final Label label,
			final Array<LevelButton> levels) {
		super();
		this.menu = menu;
		this.label = label;
		this.levels = levels;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// On the last page a click does nothing, and next is only called when hasNext allows it.
		if (menu.pages.hasNext()) {
			menu.pages.next();
			menu.refreshLevels(label, menu.stars, levels);
		}
	}
}
