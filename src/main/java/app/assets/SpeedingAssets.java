/*
 * Builds a looping animation from the speeding regions at a tenth of a second per frame and keeps
 * the speeding_border regions separately, returning one border region by id.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class SpeedingAssets {
    private final Animation<TextureRegion> animation;
    private final Array<TextureAtlas.AtlasRegion> borderRegions;

    public SpeedingAssets (TextureAtlas atlas) {
        // Init Animation.
        final float FRAME_DURATION = 1f / 10f;
        animation = new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("speeding"),
                Animation.PlayMode.LOOP);

        borderRegions = atlas.findRegions("speeding_border");
    }

    public Animation<TextureRegion> getAnimation () {
        return animation;
    }

    public TextureAtlas.AtlasRegion getBorderRegion (int id) {
        // An id outside the fetched border regions makes Array.get throw an
        // IndexOutOfBoundsException.
        return borderRegions.get(id);
    }
    
}
