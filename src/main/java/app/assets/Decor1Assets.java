/*
 * Loads the "decor1" regions once and returns one by position; an index outside zero to count
 * minus one makes Array.get throw.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Decor1Assets {
    private final Array<TextureAtlas.AtlasRegion> decor1Regions;

    public Decor1Assets(TextureAtlas atlas) {
        decor1Regions = atlas.findRegions("decor1");
    }

    public TextureAtlas.AtlasRegion getDecor1Region(int i) {
        return decor1Regions.get(i);
    }
}
