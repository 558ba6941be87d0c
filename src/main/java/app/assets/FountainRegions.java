package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Holds the "fountain" atlas regions, selected by position.
 */
public class FountainRegions
{
    private final Array<TextureAtlas.AtlasRegion> regions;

    public FountainRegions( TextureAtlas atlas )
    {
        regions = atlas.findRegions("fountain");
    }

    /**
     * index must lie between 0 and the region count minus one.
     */
    public TextureAtlas.AtlasRegion getRegion( int index )
    {
        return regions.get( index );
    }
}
