package app.ui.overlay;

import app.assets.GameAssets;
import app.data.Direction;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * Button that reports its {@link Direction} to a callback while it is pressed.
 */
public class CallbackButton extends Button {

	/**
	 * The style name is looked up in the shared game skin.
	 */
	public CallbackButton(Direction direction, String styleName, ButtonCallback callback) {

		super(GameAssets.getInstance().skin, styleName);
		addListener(new CallbackClickListener(this, callback, direction));
	}

	/**
	 * Callback that receives the button's value on press and null on release.
	 */
	public interface ButtonCallback {
		void onSelect(Direction direction);
	}
}
