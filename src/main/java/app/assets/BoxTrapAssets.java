/*
 * Looks up the "box_trap" atlas region once at construction; the getter returns it, or null if the
 * atlas has no region by that name.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class BoxTrapAssets {
    private final TextureAtlas.AtlasRegion boxTrapRegion;

    public BoxTrapAssets(TextureAtlas atlas) {
        boxTrapRegion = atlas.findRegion("box_trap");
    }

    public TextureAtlas.AtlasRegion getBoxTrapRegion() {
        return boxTrapRegion;
    }
}
