/*
 * Fetches all atlas regions named parking_point once when built and returns that same cached array
 * on every call.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class ParkingPointAssets {
    private final Array<TextureAtlas.AtlasRegion> regions;

    public ParkingPointAssets (TextureAtlas atlas) {
        regions = atlas.findRegions("parking_point");
    }

    public Array<TextureAtlas.AtlasRegion> getRegions () {
        return regions;
    }
}
