package app.control;

import app.assets.GameAssets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
* Animated world view toggle on top of the HUD. It plays its animation
* while it is on and shows its first frame while it is off.
*/
public class WorldViewActor extends Actor{
  private final Animation<TextureRegion> animation;
  private TextureRegion frame;
  private float stateTime;
  private int state = 0; //0 - inactive | 1 - active

  public WorldViewActor(){
    // Each frame lasts 0.2 s; while on, the animation runs forward and back.
    animation = new Animation<TextureRegion>(0.2f, GameAssets.getInstance().skin.getRegions("view_world")
      , Animation.PlayMode.LOOP_PINGPONG);
    // The actor's size comes from the first frame.
    setBounds(0, 0, animation.getKeyFrame(0).getRegionWidth(), animation.getKeyFrame(0).getRegionHeight());
  }

  public boolean isOn(){return state == 1;}

  @Override
  public void act(float delta){
    // While off it shows the first frame; stateTime is kept, so turning it on again resumes the
    // animation.
    if(state == 0) frame = animation.getKeyFrame(0);
    else{
      stateTime += delta;
      frame = animation.getKeyFrame(stateTime);
    }
  }

  public void toggle(){
    // Flips state between 0 and 1.
    state = ++state % 2;
  }

  @Override
  public void draw(Batch batch, float parentAlpha){
    // Skips drawing when the actor lies outside the stage camera's view.
    if(!this.getStage().getCamera().frustum.boundsInFrustum(this.getX(), this.getY(), 0
    , this.getWidth(), this.getHeight(), 0)) return;
    batch.draw(frame, getX(), getY());
  }
}
