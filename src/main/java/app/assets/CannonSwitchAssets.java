/*
 * Collects all "cannon_switch" atlas regions once at construction, ordered by their atlas index;
 * the getter returns that live array, so a change made by one caller is seen by every other
 * caller.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class CannonSwitchAssets {
    private final Array<TextureAtlas.AtlasRegion> cannonSwitchRegions;

    public CannonSwitchAssets(TextureAtlas atlas) {
        cannonSwitchRegions = atlas.findRegions("cannon_switch");
    }

    public Array<TextureAtlas.AtlasRegion> getCannonSwitchRegions() {
        return cannonSwitchRegions;
    }
}
