package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A seed that grows when the player steps on it while holding
 * a seed. When fully grown it activates its {@link #owner};
 * the player climbs while it is growing
 */
public class SeedPlant extends Tile {

    private float elapsed;
    /**
     * 0 means plantable, 1 means growing, and 2 means grown. Any other value is treated as
     * growing.
     */
    private int stage;
    private final Animation<TextureRegion> animation;
    private Tile owner;


    public SeedPlant(float x, float y, int stage, Tile owner) {
        super(x, y);
        this.stage = stage;
        this.animation = GameAssets.getInstance().seedRootAnimation.getAnimation();
        this.owner = owner;
    }

    @Override
    public int typeId() {
        return 86;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 50 || actor.typeId() == 112;
    }

    @Override
    public void act(float delta) {
        switch (stage) {
            case 0:
                frame = animation.getKeyFrame(0);   // Plantable seed
                break;
            case 2:
                frame = animation.getKeyFrame(0.6666667f);  // Grown seed
                break;
            default:
                elapsed += delta;   // Play growing animation
                frame = animation.getKeyFrame(elapsed);
                if (animation.getKeyFrameIndex(elapsed) == 2) { // Grown seed
                    // owner must not be null for any seed that can start growing.
                    owner.activate();
                    stage = 2;
                }
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void activate() {
        // Only the first activation takes a seed and plays the sound.
        if (stage == 0) {
            stage = 1;
            GameState.getInstance().useSeed();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.SEED_GROW);
        }
    }

    @Override
    public void onStep(DirectionalActor actor) {
        if (actor.typeId() != 50 || ((Player)actor).getMode() == PlayerState.DRIVE)
            return;
        // On a growing or grown seed, holding seeds does nothing, because activate ignores stages
        // past 0, so no seed is consumed.
        if (GameState.getInstance().hasSeeds())
            activate(); // Player holds a seed, plant it
        else if (stage == 0)    // Player steps on the plantable seed without a seed
            ((Player)actor).showItemIcon(84, null);
    }

    @Override
    public void onLand(DirectionalActor actor) {
        if (actor.typeId() == 50 && ((Player)actor).getMode() != PlayerState.DRIVE)
            ((Player)actor).setMode(stage == 1 ? PlayerState.CLIMB : PlayerState.WALK);
    }

    @Override
    public void onHit(DirectionalActor actor) {
        if (actor.typeId() == 50 && ((Player)actor).getMode() != PlayerState.DRIVE)
            ((Player)actor).setMode(PlayerState.WALK);
    }
}
