/*
 * Fetches the single "trampoline_target" region once at construction; the getter returns that
 * region, or null when the atlas has none by that name.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class TrampolineTargetAssets {
    private final TextureAtlas.AtlasRegion trampolineTargetRegion;

    public TrampolineTargetAssets(TextureAtlas atlas) {
        trampolineTargetRegion = atlas.findRegion("trampoline_target");
    }

    public TextureAtlas.AtlasRegion getTrampolineTargetRegion() {
        return trampolineTargetRegion;
    }
}
