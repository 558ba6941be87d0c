/*
 * A one-shot barrel tile. It stays on its first frame until something of type 112 lands on it or
 * activate is called. It then plays its animation once, with a sound, and hides. act moves the
 * state machine forward each frame; the state only ever goes 0, 1, 2.
 */
package game.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;

public class Bomb extends Tile {

    private final Animation<TextureRegion> animation;
    /**
     * Time since the animation started; it only grows while state is 1.
     */
    private float stateTime;
    /**
     * Bomb states: 0 idle on the first frame, 1 playing, 2 finished and hidden.
     */
    private int state = 0;

    public Bomb(float x, float y){
        super(x,y);
        // Plays once at 0.1 s per frame and does not loop, so the finished check is reached.
        animation = new Animation<>(0.1f, GameAssets.getInstance().bombAssets.getBombRegions(), Animation.PlayMode.NORMAL);
    }

    @Override
    public int typeId() {
        return 114;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        // Only type 112 may move onto it.
        return e.typeId() == 112;
    }

    @Override
    public void act(float delta) {
        if(state == 0){
            this.frame = animation.getKeyFrame(0);
        } else if(state == 1){
            stateTime += delta;
            this.frame = animation.getKeyFrame(stateTime);
            // With n frames the animation ends after n × 0.1 s, for example 0.5 s for five frames.
            // From then on act does nothing.
            if(animation.isAnimationFinished(stateTime)){
                state = 2;
                setVisible(false);
            }
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void activate() {
        // Only the first activation starts the animation and plays the sound.
        if(state == 0) {
            state = 1;
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.BARREL);
        }
    }

    @Override
    public void onLand(DirectionalActor e) {
        // Only movers with code 112 set it off by landing on it.
        if(e.typeId() == 112){
            activate();
        }
    }
}
