/*
 * Collects the atlas regions named "flower_trap" once and returns the one at the block color's
 * index in that list.
 */
package app.assets;

import app.data.BlockColor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class FlowerTrapRegions
{
    private final Array<TextureAtlas.AtlasRegion> regions;

    public FlowerTrapRegions( TextureAtlas atlas )
    {
        regions = atlas.findRegions("flower_trap");
    }

    public TextureAtlas.AtlasRegion getRegion( BlockColor color )
    {
        return regions.get( color.getIndex() );
    }
}
