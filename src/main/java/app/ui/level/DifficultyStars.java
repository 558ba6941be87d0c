/*
 * Draws a row of up to five star images, centred inside an actor whose width is always sized for
 * five stars. The constructor sets that size from the skin's star region, and setStarCount changes
 * how many stars the next draw shows.
 */
package app.ui.level;

import app.assets.GameAssets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class DifficultyStars extends Actor {

    private TextureRegion starRegion;
    private int starCount;

    public DifficultyStars(int starCount) {
        this.starCount = starCount;
        starRegion = GameAssets.getInstance().skin.getRegion("difficulty-star");
        setSize((starRegion.getRegionWidth() + 5) * 5, starRegion.getRegionHeight());
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This offset is half the unused width, which centres the stars: with a 20-wide region and
        // 3 stars it is (5 - 3) * 25 / 2 = 25.
        float padding = (5 - starCount) * (starRegion.getRegionWidth() + 5f) / 2f;
        for (int i = 0; i < starCount; i++) {
            batch.draw(starRegion, getX() + padding + i * (starRegion.getRegionWidth() + 5), getY());
        }
    }
}
