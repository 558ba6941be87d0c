/*
 * Loads a horizontal and a vertical looping wind animation, each at 1/10 second per frame, and
 * maps a direction onto one of the two.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.data.Direction;

public class WindAssets {
    private final Animation<TextureRegion> horizontalWindAnimation;
    private final Animation<TextureRegion> verticalWindAnimation;

    public WindAssets(TextureAtlas atlas) {
        horizontalWindAnimation = new Animation<>(1f/10, atlas.findRegions("wind_horizontal"), Animation.PlayMode.LOOP);
        verticalWindAnimation = new Animation<>(1f/10, atlas.findRegions("wind_vertical"), Animation.PlayMode.LOOP);
    }

    public Animation<TextureRegion> getWindAnimation(Direction windDirection) {
        // LEFT and RIGHT share one animation, as do UP and DOWN, so this method alone does not
        // tell opposite directions apart; a null direction throws NullPointerException.
        switch (windDirection) {
            case LEFT:
            case RIGHT:
                return horizontalWindAnimation;
            case UP:
            case DOWN:
                return verticalWindAnimation;
            default:
                throw new ArrayIndexOutOfBoundsException("AssetWind - Wrong Direction value");
        }
    }
}
