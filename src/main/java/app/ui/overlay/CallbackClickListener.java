package app.ui.overlay;

import app.data.Direction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Listener that passes the button's value to its callback on press and null on release.
 */
class CallbackClickListener extends InputListener {
	final CallbackButton button;
	final CallbackButton.ButtonCallback callback;
	final Direction direction;

	/**
	 * Default constructor for this listener class.
	 * @param button {@link CallbackButton} button that this listener class is handling.
	 * @param callback {@link CallbackButton.ButtonCallback} button callback object that should encapsulate
	 *                 code to be executed on this button event.
	 * @param direction {@link Direction} value passed to the callback while the button is pressed.
	 */
	CallbackClickListener(CallbackButton button, CallbackButton.ButtonCallback callback, Direction direction){
		super();
		this.button = button;
		this.callback = callback;
		this.direction = direction;
	}

	/**
	 * Returning true claims the touch, so scene2d also delivers touchUp for this pointer.
	 * Returning false would drop the release event.
	 */
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
		callback.onSelect(direction);
		return true;
	}

	/**
	 * A release always reports null, so callbacks must treat null as "nothing pressed".
	 */
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
		callback.onSelect(null);
	}
}
