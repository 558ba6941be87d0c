/*
 * Drives the player actor (type 50, layer 3). launch chooses the target tile, tells the tile
 * ahead, and starts a move. act then slides the actor and fires callbacks on the base and target
 * tiles at 30%, 50%, 70% and 100% of a tile width. On arrival it finds the new base and calls its
 * onCollide, or launches again if the player is flying. setMode switches the state machine and
 * refreshes drawing offsets, frame and speed. Other tiles reach the player through the static
 * Tile.player to block and unblock it, or to change its mode.
 */
package game.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import app.assets.GameAssets;
import app.data.BlockColor;
import app.data.Direction;
import app.progress.GameState;

/**
 * Player agent that walks over tiles. Handles movement, animation, and
 * interactions with the environment.
 */
public class Player extends DirectionalActor {
    /**
     * Region drawn above the player while flash is 1.
     */
    private TextureRegion icon;

    /**
     * 0 means no icon; otherwise it alternates between 1 (icon drawn) and 2 (icon hidden) while
     * the blink runs.
     */
    private int flash;
    private float flashTime;

    /**
     * Tracks how far along the walking animation the player has progressed when
     * crossing a sensitive tile boundary. Values are 0..3 and determine which
     * callbacks to fire.
     */
    private int cross;
    /**
     * Animation clock. On arrival it resets unless the player is flying, landing or driving, and
     * it also resets after a kick.
     */
    private float stateTime;
    private final Array<Animation<TextureRegion>> walk;
    private final Array<Animation<TextureRegion>> kick;
    private final Array<Animation<TextureRegion>> fly;
    private final Array<Animation<TextureRegion>> drive;
    private final Animation<TextureRegion> die;
    private final Array<TextureRegion> itemIcons;

    /**
     * One walk cycle covers one tile width. With a width of 48 and a 0.4 s cycle, the speed is 120
     * units per second.
     */
    private final float baseSpeed;
    /** Gameplay state machine for this Player. */
    private PlayerState state = PlayerState.WALK;

    /** When true the player cannot start a new move. */
    private boolean blocked;

    public Player(float x, float y, Tile home) {
        super(x, y);
        this.base = home;
        walk = GameAssets.getInstance().bobbyAssets.getWalkAnimations();
        kick = GameAssets.getInstance().bobbyAssets.getKickAnimations();
        fly = GameAssets.getInstance().bobbyAssets.getFlyAnimations();
        drive = GameAssets.getInstance().bobbyAssets.getDriveAnimations();
        die = GameAssets.getInstance().bobbyAssets.getDieAnimation();
        itemIcons = GameAssets.getInstance().bobbyAssets.getInventoryIcons();
        // Only the height follows the sprite, so the width stays one tile and all distance
        // thresholds in act use the tile width.
        setHeight(walk.first().getKeyFrame(0).getRegionHeight());
        setName("bobby");
        baseSpeed = getWidth() / walk.first().getAnimationDuration();
        speed = baseSpeed;
        setDirection(Direction.DOWN);
        moving = false;
        blocked = false;
        flash = 0;
        // Disabled touch makes scene2d hit tests return null for this actor, so tileTowards and
        // hitAt find the tiles beneath instead.
        setTouchable(Touchable.disabled);
    }

    private void updateFrame(float stateTime) {
        switch (state) {
            case WALK:
            case RUN:
            case LANDING:
                frame = walk.get(direction.index()).getKeyFrame(stateTime);
                break;
            case DRIVE:
                frame = drive.get(direction.index()).getKeyFrame(stateTime);
                break;
            case CLIMB:
                // Climbing always shows the up-facing walk animation, whatever the facing.
                frame = walk.get(Direction.UP.index()).getKeyFrame(stateTime);
                break;
            case SKATE:
                // skating holds a single walk frame
                frame = walk.get(direction.index()).getKeyFrame(0.13333334f);
                break;
            case FLY:
                frame = fly.get(direction.index()).getKeyFrame(stateTime);
                break;
            case KICK:
                frame = kick.get(direction.index()).getKeyFrame(stateTime);
                break;
            case DIE:
                frame = die.getKeyFrame(stateTime);
                break;
        }
    }

    /**
     * Picks the icon for an item type. Unmatched types fall back to the first region.
     */
    private TextureRegion iconFor(int type, BlockColor c) {
        switch (type) {
            case 116:
                return itemIcons.get(6);
            case 74:
                return itemIcons.get(4);
            case 82:
                return itemIcons.get(5);
            case 75:
                // Colour-specific icons start at index 1, so colour index 0 maps to icon 1. Here c
                // must be non-null, while other types ignore it.
                return itemIcons.get(c.getIndex() + 1);
            default:
                return itemIcons.get(0);
        }
    }

    /**
     * Update the offset position of the player based on actions and facing
     */
    private void updateOffsets() {
        switch (state) {
            case WALK:
            case RUN:
            case SKATE:
            case DRIVE:
            case CLIMB:
            case LANDING:
                offsetX = 0;
                // Lifts the frame a third of a tile less 2 units, for example 14 units when
                // tileSize is 48.
                offsetY = Tile.tileSize / 3 - 2;
                break;
            case KICK:
                switch (direction) {
                    case DOWN:
                        offsetX = 0;
                        // A downward kick is drawn unshifted, and a leftward kick is moved a fifth
                        // of a tile to the left.
                        offsetY = 0;
                        break;
                    case LEFT:
                        offsetX = -Tile.tileSize / 5;
                        offsetY = Tile.tileSize / 3 - 2;
                        break;
                    default:
                        offsetX = 0;
                        offsetY = Tile.tileSize / 3 - 2;
                }
                break;
            case FLY:
                // Sideways flight raises the frame a whole tile. Up and down flight keep whatever
                // offsets were set before.
                switch (direction) {
                    case LEFT:
                    case RIGHT:
                        offsetX = 0;
                        offsetY = Tile.tileSize;
                        break;
                }
                break;
        }
    }

    private void updateSpeed() {
        // RUN and FLY go twice as fast and SKATE and DRIVE 1.5 times as fast, so a 120 base speed
        // becomes 240 or 180.
        float scale = 1.0f;
        switch (state) {
            case RUN:
            case FLY:
                scale = 2f;
                break;
            case SKATE:
            case DRIVE:
                scale = 1.5f;
                break;
        }
        speed = baseSpeed * scale;
    }

    @Override
    public int typeId() {
        return 50;
    }

    /** Shows a short flashing icon above the player, unless one is already showing. */
    public void showItemIcon(int type, BlockColor color) {
        // A request that arrives while an icon is already blinking is dropped, not queued.
        if (flash == 0) {
            icon = iconFor(type, color);
            flash = 1;
            flashTime = 0;
        }
    }

    /**
     * Offsets, frame and speed all depend on the state, so each is refreshed. stateTime is not
     * reset here.
     */
    public void setMode(PlayerState newState) {
        this.state = newState;
        updateOffsets();
        updateFrame(0f);
        updateSpeed();
    }

    public void setBlocked(boolean blocked) {
        // Clearing moving stops any move in progress wherever it stands, because act only advances
        // while moving is true.
        this.moving = false;
        this.blocked = blocked;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        return false;
    }

    @Override
    public void act(float delta) {
        if (flash > 0) {
            flashTime += delta;
            if(flashTime > 0.7f) flash = 0;
            else flash = (int)(flashTime * 10f) % 2 + 1;
        }
        if (moving) {
            stateTime += delta;
            updateFrame(stateTime);
            step(speed * delta, speed * delta);
            // Because of the else-if chain and the cross counter, each act fires at most one stage
            // and always in order. With a width of 48 the stages fall at 14.4, 24, 33.6 and 48
            // units.
            if (cross == 0 && distanceToBase() >= this.getWidth() * 0.3f) {
                cross = 1;
                // While flying, the base is never told of leaving, and at the midpoint only
                // tip.onEnter fires.
                if (state != PlayerState.FLY) {
                    base.onLeave(this);
                }
            } else if (cross == 1 && distanceToBase() >= this.getWidth() * 0.5f) {
                cross = 2;
                if (state != PlayerState.FLY) {
                    base.onHit(this);
                    tip.onLand(this);
                } else {
                    tip.onEnter(this);
                }
            } else if (cross == 2 && distanceToBase() >= this.getWidth() * 0.7f) {
                cross = 3;
                // Flying and landing skip the exit and step callbacks.
                if (state != PlayerState.FLY && state != PlayerState.LANDING) {
                    base.onExit(this);
                    tip.onStep(this);
                }
            } else if (cross == 3 && distanceToBase() >= this.getWidth()) {
                moving = false;
                cross = 0;
                setPosition(tip.getX(), tip.getY());
                if (state != PlayerState.FLY && state != PlayerState.LANDING && state != PlayerState.DRIVE) stateTime = 0;
                // The new base is the first tile hit at the player's centre, checking stage
                // children 2, 1 and 0 in turn.
                base = hitAt(2);
                if (state != PlayerState.FLY) {
                    base.onCollide(this);
                } else {
                    // A flying player chains straight into another move in the same direction,
                    // with no collide callback.
                    launch(direction);
                }
            }
        } else if (state == PlayerState.KICK) {
            stateTime += delta;
            updateFrame(stateTime);
            // tip still holds the tile from the launch that started the kick, so that tile
            // receives onPush (a Launcher then launches itself).
            if (kick.get(direction.index()).isAnimationFinished(stateTime)) {
                stateTime = 0;
                tip.onPush(direction);
                setMode(PlayerState.WALK);
            }
        } else if (state == PlayerState.DIE) {
            stateTime += delta;
            updateFrame(stateTime);
            // Once the death animation has run out, each further act asks GameState to show game
            // over.
            if (die.isAnimationFinished(stateTime)) {
                GameState.getInstance().showGameOver();
            }
        } else if (state == PlayerState.DRIVE) {
            // Driving animates even while the player is standing still.
            stateTime += delta;
            updateFrame(stateTime);
        }

    }

    @Override
    public int layer() {
        return 3;
    }

    /**
     * While flying, every direction may be moved in.
     */
    @Override
    protected boolean canMove(Direction d) {
        if (state == PlayerState.FLY) {
            return true;
        } else {
            return super.canMove(d);
        }
    }

    @Override
    public void setDirection(Direction d) {
        // Offsets and frame both depend on direction, so they are recomputed, with the frame taken
        // at time 0.
        super.setDirection(d);
        updateOffsets();
        updateFrame(0);
    }

    @Override
    public void draw(Batch b, float alpha) {
        // Unlike Tile.draw, this has no frustum check. The icon is scaled to 75% and centred
        // horizontally just above the sprite.
        b.draw(frame, getX() + offsetX, getY() + offsetY);
        if (flash == 1) {
            b.draw(icon, getX() + offsetX + (getWidth() - icon.getRegionWidth() * 0.75f) / 2,
                    getY() + offsetY + getHeight(), icon.getRegionWidth() * 0.75f, icon.getRegionHeight() * 0.75f);
        }
    }

    public PlayerState getMode() {
        return state;
    }

    @Override
    public void launch(Direction d) {
        // Ignored while a move is under way or while blocked.
        if (!moving && !blocked) {
            if(state == PlayerState.FLY){
                // A flying player searches only stage children 1 and 0 and keeps its current
                // facing.
                tip = base.tileTowardsAt(d, 1);
            }else {
                tip = base.tileTowards(d);
                setDirection(d);
            }
            // The tile ahead is touched whenever the base lets the player leave that way, even if
            // the move is then refused. This is how a Launcher starts a kick.
            if(tip != null && base.canInteract(this, direction, true)){
                tip.onTouch(this);
            }
            // Every move that starts counts one step. The enter-area and release callbacks are
            // skipped while flying.
            if (canMove(d)) {
                moving = true;
                if (state != PlayerState.FLY) {
                    base.onEnterArea(this);
                    tip.onRelease(this);
                }
                GameState.getInstance().addStep();
            }
        }
    }

    /**
     * @return true when the player should not move.
     */
    public boolean isBlocked() {
        return blocked;
    }
}
