/*
 * Loads the "decor0" regions once and returns one by position; an index outside zero to count
 * minus one makes Array.get throw.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Decor0Assets {
    private final Array<TextureAtlas.AtlasRegion> decor0Regions;

    public Decor0Assets(TextureAtlas atlas) {
        decor0Regions = atlas.findRegions("decor0");
    }

    public TextureAtlas.AtlasRegion getDecor0Region(int i) {
        return decor0Regions.get(i);
    }
}
