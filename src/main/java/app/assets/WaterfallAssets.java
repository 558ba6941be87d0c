/*
 * Builds three looping waterfall animations, top, middle and bottom, each at 1/8 second per frame,
 * and returns one by index.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class WaterfallAssets {
    private final Array<Animation<TextureRegion>> waterfallAnimations;

    public WaterfallAssets(TextureAtlas atlas) {
        waterfallAnimations = new Array<>(3);
        waterfallAnimations.add(new Animation<>(1f/8, atlas.findRegions("waterfall_top"), Animation.PlayMode.LOOP));
        waterfallAnimations.add(new Animation<>(1f/8, atlas.findRegions("waterfall_middle"), Animation.PlayMode.LOOP));
        waterfallAnimations.add(new Animation<>(1f/8, atlas.findRegions("waterfall_bottom"), Animation.PlayMode.LOOP));
    }

    /**
     * Index 0 is the top, 1 the middle and 2 the bottom, matching the add order; any other index
     * makes get throw.
     */
    public Animation<TextureRegion> getWaterfallAnimation(int i) {
        return waterfallAnimations.get(i);
    }
}
