package app.ui.overlay;

import app.assets.GameAssets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A simple subclass of {@link Actor} that is self-sized to its {@link TextureRegion} and solely renders a texture
 * at its position.
 */
public class RegionActor extends Actor {
	private final TextureRegion region;

	/**
	 * Default constructor. Initializes the actor with a named {@link TextureRegion} from the game skin.
	 *
	 * @param regionName Name of the texture region.
	 */
	public RegionActor(String regionName) {
		region = GameAssets.getInstance().skin.getRegion(regionName);
		// The actor size is taken from the region once, at construction.
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Draws at the region's own pixel size. Later setSize, scale, rotation or color changes do
		// not change what is drawn.
		batch.draw(region, getX(), getY());
	}
}
