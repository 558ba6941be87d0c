package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A black full-screen overlay
 */
public class FadeOverlay extends Image {
	
	private Color color = Color.BLACK;

	private Texture texture;
	
	/**
	 * @param alpha The alpha of the overlay (0 transparent, 1 opaque)
	 */
	public FadeOverlay(float alpha) {
		super();
		// The actor colour's alpha tints the black pixel. 0 is invisible and 1 is opaque.
		getColor().a = alpha;
	
		build();
	}
	
	private void build() {
		// A single pixel, stretched by setFillParent, covers the whole parent.
		Pixmap pixmap = new Pixmap(1,1,Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		texture = new Texture(pixmap);
		setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
		toFront();
		setFillParent(true);
		// With touch disabled, input passes through to the actors below the overlay.
		setTouchable(Touchable.disabled);
		clearListeners();
		pixmap.dispose();
	}

	/**
	 * The texture is released when the overlay leaves its stage, also when the stage is disposed.
	 */
	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		if (stage == null) texture.dispose();
	}
}
