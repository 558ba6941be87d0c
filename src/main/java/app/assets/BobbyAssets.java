/*
 * Builds the animations for the player sprite from the atlas: four-entry direction arrays for
 * walking, kicking, flying and driving, one dying animation, and a list of inventory icons taken
 * from other asset holders in GameAssets. Each direction array holds up, mirrored right, down and
 * right in that order, so callers choose a direction by index. The getters return the objects
 * built here, so every caller shares them.
 */
package app.assets;

import app.data.BlockColor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BobbyAssets {
    /**
     * Each of the four direction arrays uses the same index layout: 0 up, 1 the right frames
     * mirrored horizontally, 2 down, 3 the right frames as stored.
     */
    private final Array<Animation<TextureRegion>> walkAnimations;
    private final Array<Animation<TextureRegion>> kickAnimations;
    private final Array<Animation<TextureRegion>> flyAnimations;
    private final Array<Animation<TextureRegion>> driveAnimations;
    /**
     * Plays once and holds its last frame, because it is built with PlayMode.NORMAL.
     */
    private final Animation<TextureRegion> dieAnimation;

    // Inventory icons.
    private final Array<TextureRegion> inventoryIcons;

    public BobbyAssets (TextureAtlas atlas) {
        // Seconds per frame, reassigned before each group: 1/15 is about 0.067 s, or fifteen
        // frames a second, while driving uses 1/5, or five frames a second.
        float FRAME_DURATION;
        // Holds the freshly fetched right-facing regions that get flipped, then becomes the index
        // 1 entry of that group.
        Array<TextureAtlas.AtlasRegion> regions;

        // Init Walk Animations.
        FRAME_DURATION = 1f / 15f;

        // Flip the right walk regions horizontally.
        regions = atlas.findRegions("bobby_walk_right");
        // findRegions returns new AtlasRegion copies, so flipping these changes only this array,
        // and the later lookup of the same name at index 3 still gets unflipped frames.
        for (TextureAtlas.AtlasRegion region : regions) {
            region.flip(true, false);
        }

        // Capacity four matches the four directions added next.
        walkAnimations = new Array<Animation<TextureRegion>>(4);
        walkAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_walk_up"),
                Animation.PlayMode.LOOP));
        walkAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, regions,
                Animation.PlayMode.LOOP));
        walkAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_walk_down"),
                Animation.PlayMode.LOOP));
        walkAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_walk_right"),
                Animation.PlayMode.LOOP));


        // Init Kick Animations.
        FRAME_DURATION = 1f / 15f;

        // Flip the right kick regions horizontally.
        regions = atlas.findRegions("bobby_kick_right");
        for (TextureAtlas.AtlasRegion region : regions) {
            region.flip(true, false);
        }

        kickAnimations = new Array<Animation<TextureRegion>>(4);
        // Kick animations use NORMAL mode, so each one plays once and stops on its last frame
        // instead of looping.
        kickAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_kick_up"),
                Animation.PlayMode.NORMAL));
        kickAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, regions,
                Animation.PlayMode.NORMAL));
        kickAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_kick_down"),
                Animation.PlayMode.NORMAL));
        kickAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_kick_right"),
                Animation.PlayMode.NORMAL));


        // Init Fly Animations.
        FRAME_DURATION = 1f / 15f;

        // Flip the right fly regions horizontally.
        regions = atlas.findRegions("bobby_fly_right");
        for (TextureAtlas.AtlasRegion region : regions) {
            region.flip(true, false);
        }

        flyAnimations = new Array<Animation<TextureRegion>>(4);
        flyAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_fly_up"),
                Animation.PlayMode.LOOP));
        flyAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, regions,
                Animation.PlayMode.LOOP));
        flyAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_fly_down"),
                Animation.PlayMode.LOOP));
        flyAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_fly_right"),
                Animation.PlayMode.LOOP));


        // Init Drive Animations.
        FRAME_DURATION = 1f / 5f;

        // Flip the right drive regions horizontally.
        regions = atlas.findRegions("bobby_drive_right");
        for (TextureAtlas.AtlasRegion region : regions) {
            region.flip(true, false);
        }

        // Driving runs at a fifth of a second per frame, three times slower than the other groups.
        driveAnimations = new Array<Animation<TextureRegion>>(4);
        driveAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_drive_up"),
                Animation.PlayMode.LOOP));
        driveAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, regions,
                Animation.PlayMode.LOOP));
        driveAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_drive_down"),
                Animation.PlayMode.LOOP));
        driveAnimations.add(new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_drive_right"),
                Animation.PlayMode.LOOP));

        // Init Die Animation.
        FRAME_DURATION = 1f / 15f;
        // Frames come in the order findRegions returns them, and playback stops on the last one.
        dieAnimation = new Animation<TextureRegion>(FRAME_DURATION, atlas.findRegions("bobby_die"),
                Animation.PlayMode.NORMAL);

        // Init Inventory Icons
        inventoryIcons = new Array<TextureRegion>(6);
        // seedAssets, keyAssets, ironBootAssets and wheelAssets in
        // GameAssets must be assigned before this constructor runs. Seven icons are added, and
        // each one's position is its order here.
        inventoryIcons.add(GameAssets.getInstance().seedAssets.getRegion() );
        // Key icons are chosen by BlockColor through KeyAssets, which indexes its regions by the
        // color's index, so the yellow, magenta and red keys take slots 1 to 3.
        inventoryIcons.add(GameAssets.getInstance().keyAssets.getRegion(BlockColor.YELLOW) );
        inventoryIcons.add(GameAssets.getInstance().keyAssets.getRegion(BlockColor.MAGENTA) );
        inventoryIcons.add(GameAssets.getInstance().keyAssets.getRegion(BlockColor.RED) );
        inventoryIcons.add(GameAssets.getInstance().ironBootAssets.getRegion() );
        inventoryIcons.add(GameAssets.getInstance().seedAssets.getRegion() );
        inventoryIcons.add(GameAssets.getInstance().wheelAssets.getWheelRegion() );


    }

    /**
     * The getters hand out the stored objects themselves, so a change one caller makes to them is
     * seen by every other caller.
     */
    public Animation<TextureRegion> getDieAnimation () {
        return dieAnimation;
    }

    public Array<Animation<TextureRegion>> getDriveAnimations () {
        return driveAnimations;
    }

    public Array<Animation<TextureRegion>> getFlyAnimations () {
        return flyAnimations;
    }

    public Array<Animation<TextureRegion>> getKickAnimations () {
        return kickAnimations;
    }

    public Array<Animation<TextureRegion>> getWalkAnimations () {
        return walkAnimations;
    }

    public Array<TextureRegion> getInventoryIcons () {
        return inventoryIcons;
    }
}
