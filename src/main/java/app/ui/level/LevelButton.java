/*
 * Renders a level-select button and then draws up to three star images over it. Its style, label
 * and enabled state come from comparing its level with the current level. The constructor starts
 * with the level-completed style and then calls refresh, which can be called again later to reuse
 * the button for another level or progress state.
 */
package app.ui.level;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class LevelButton extends TextButton {

    private TextureRegion starRegion;
    private int level;
    private int stars;

    public LevelButton(int level, int stars, int current, Skin skin) {
        super("", skin, "level-completed");
        starRegion = skin.getRegion("level-star");
        pad(0, -15, 55, 0);
        refresh(level, stars, current);
    }

    /**
     * Levels below current are completed, the current level has its own style, and any higher
     * level is locked. With current 4, levels 1 to 3 get level-completed and levels 5 and up get
     * level-locked.
     */
    private TextButtonStyle styleFor(int level, int current) {
        if (level < current) {
            return getSkin().get("level-completed", TextButtonStyle.class);
        } else if (level == current) {
            return getSkin().get("level-current", TextButtonStyle.class);
        } else {
            return getSkin().get("level-locked", TextButtonStyle.class);
        }
    }

    private String labelFor(int level, int current) {
        if (level <= current) {
            // Unlocked and current levels show their number, and locked levels show an empty
            // label.
            return String.valueOf(level);
        } else {
            return "";
        }
    }

    public int getLevel() {
        return level;
    }

    public void refresh(int level, int stars, int current) {
        this.level = level;
        this.stars = stars;

        setText(labelFor(level, current));
        setStyle(styleFor(level, current));

        // Only locked levels are disabled, which matches the level-locked style.
        setDisabled(level > current);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The stars are drawn after the button so they sit on top, at fixed offsets with the
        // middle one lower. A stars value of 3 or more draws all three, and 0 or below draws none.
        if (stars >= 1) batch.draw(starRegion, getX() + 18, getY() + 7);
        if (stars >= 2) batch.draw(starRegion, getX() + 64, getY() + 2);
        if (stars >= 3) batch.draw(starRegion, getX() + 111, getY() + 7);
    }
}
