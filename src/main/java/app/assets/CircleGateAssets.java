/*
 * Holds the "circle_gate" atlas regions, fetched once in index order, and returns the same array
 * to every caller rather than a copy.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class CircleGateAssets {
    private final Array<TextureAtlas.AtlasRegion> circleGateRegions;

    public CircleGateAssets(TextureAtlas atlas) {
        circleGateRegions = atlas.findRegions("circle_gate");
    }

    public Array<TextureAtlas.AtlasRegion> getCircleGateRegions() {
        return circleGateRegions;
    }
}
