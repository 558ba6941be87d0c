package app.ui.overlay;

import app.assets.GameAssets;
import app.data.Direction;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * Button that reports its {@link Direction} to a callback while it is pressed.
 */
public class CallbackButton extends Button {

	/**
	 * The image name is also the button style name looked up in the shared game skin.
	 */
	public CallbackButton(Direction level, String imageName, ButtonCallback callback) {

		super(GameAssets.getInstance().skin, imageName);
		addListener(new CallbackClickListener(this, callback, level));
	}

	/**
	 * Callback that receives the button's value on press and null on release.
	 */
	public interface ButtonCallback {
		void onSelect(Direction level);
	}
}
