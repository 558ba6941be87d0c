/*
 * Owns one AssetManager that loads the game's background, UI skin, tile atlas and sound effects,
 * and builds the wrappers that take their regions from that atlas. The order of calls matters:
 * getInstance, then startLoading to create the manager and queue files, then update each frame
 * until it returns true (getProgress gives the 0 to 1 fraction meanwhile), then loadTextures to
 * fetch the loaded assets and fill the public fields. Music is loaded on request, one track at a
 * time, while sounds are only queued at startup and fetched later by name. dispose frees
 * everything the manager holds and drops the singleton.
 */
package app.assets;

import app.data.AudioManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

public class GameAssets implements Disposable, AssetErrorListener
{
    private static final String TAG = "GameAssets";

    /**
     * Shared instance, created lazily by getInstance and cleared by dispose, so a later call
     * starts with a new, unloaded object.
     */
    private static GameAssets instance = null;

    public static GameAssets getInstance()
    {
        if (instance == null)
            instance = new GameAssets();
        return instance;
    }

    /**
     * Null until startLoading runs; every method other than getInstance and startLoading reads it,
     * so they throw a NullPointerException before that call.
     */
    private AssetManager manager;

    // resources
    private static final AssetDescriptor<Texture> backgroundDescriptor = new AssetDescriptor<>("images/background.png", Texture.class);
    /**
     * Shared by startLoading and loadTextures, so each asset is fetched under exactly the key it
     * was queued with.
     */
    private static final AssetDescriptor<Skin> skinDescriptor = new AssetDescriptor<>("skins/uiskin.json", Skin.class);
    /**
     * The atlas path goes through the resolution-specific loader set in startLoading, so the
     * actual file comes from a size subfolder.
     */
    private static final AssetDescriptor<TextureAtlas> atlasDescriptor = new AssetDescriptor<>("tiles/tiles.atlas", TextureAtlas.class);

    /**
     * These public fields stay null until loadTextures runs; callers read them directly.
     */
    public Texture background;
    public Skin skin;

    /**
     * Wrappers built from the shared tile atlas; the textures behind their regions are freed with
     * the manager in dispose, after which they must not be drawn.
     */
    public BarrelAssets barrelAssets;
    public BlockAssets blockAssets;
    public BlockSwitchAssets blockSwitchAssets;
    public BobbyAssets bobbyAssets;
    public BombAssets bombAssets;
    public BorderAssets borderAssets;
    public BoxAssets boxAssets;
    public BoxTrapAssets boxTrapAssets;
    public CannonAssets cannonAssets;
    public CannonSwitchAssets cannonSwitchAssets;
    public CannonFireAssets cannonFireAssets;
    public CircleGateAssets circleGateAssets;
    public CoinAssets coinAssets;
    public CrackAssets crackAssets;
    public CrystalAssets crystalAssets;
    public Decor0Assets decor0Assets;
    public Decor1Assets decor1Assets;
    public FanAssets fanAssets;
    public FanSwitchAssets fanSwitchAssets;
    public FenceAssets fenceAssets;
    public FlowerAssets flowerAssets;
    public  FlowerTrapRegions flowerTrapRegions;
    public GateAssets gateAssets;
    public GateSwitchAssets gateSwitchAssets;
    public GemAssets gemAssets;
    public GroundAssets groundAssets;
    public GuideSignAssets guideSignAssets;
    public HillAssets hillAssets;
    public IceAssets iceAssets;
    public IronBootAssets ironBootAssets;
    public KeyAssets keyAssets;
    public LeafAssets leafAssets;
    public LockAssets lockAssets;
    public MushroomAssets mushroomAssets;
    public ParkingPointAssets parkingPointAssets;
    public PavementAssets pavementAssets;
    public PillarAssets pillarAssets;
    public PillarSwitchAssets pillarSwitchAssets;
    public RocketAssets rocketAssets;
    public RoundGateAssets roundGateAssets;
    public SeedAssets seedAssets;
    public SeedLeafAnimation seedLeafAnimation;
    public SeedRootAnimation seedRootAnimation;
    public ShieldAssets shieldAssets;
    public ShinyStarAnimation shinyStarAnimation;
    public ShoreAssets shoreAssets;
    public SkyAssets skyAssets;
    public SpeedingAssets speedingAssets;
    public FountainRegions fountainRegions;
    public SpeedingSwitchAssets speedingSwitchAssets;
    public StartAssets startAssets;
    public StoneFenceAssets stoneFenceAssets;
    public TargetAssets targetAssets;
    public TideAssets tideAssets;
    public TideSwitchAssets tideSwitchAssets;
    public TrampolineAssets trampolineAssets;
    public TrapAssets trapAssets;
    public TreeAssets treeAssets;
    public TrampolineTargetAssets trampolineTargetAssets;
    public WallAssets wallAssets;
    public WaterAssets waterAssets;
    public WaterDecor0Assets waterDecor0Assets;
    public WaterDecor1Assets waterDecor1Assets;
    public WaterfallAssets waterfallAssets;
    public WaveAssets waveAssets;
    public WheelAssets wheelAssets;
    public WindAssets windAssets;
    public WoodenPlankAssets woodenPlankAssets;

    private GameAssets()
    {
    }

    /**
     * Queues every SoundEffect as "sounds/<fileName>.ogg", for example SKATE becomes
     * "sounds/skate.ogg"; the actual loading happens later through update, and files already
     * loaded are not queued again.
     */
    private void queueSounds()
    {
        AudioManager.SoundEffect[] sfx = AudioManager.SoundEffect.values();

        for( AudioManager.SoundEffect se : sfx )
        {
            String file = "sounds/" + se.getFileName() + ".ogg";

            if( !manager.isLoaded(file) )
                manager.load(file, Sound.class);
        }
    }

    /**
     * Builds the path from the track number, e.g. track 3 gives "music/music3.ogg", loads it
     * synchronously on first use and returns the manager's stored instance afterwards.
     */
    public Music loadMusic( int track )
    {
        String file = "music/music" + track + ".ogg";

        if( !manager.isLoaded(file) )
        {
            manager.load(file, Music.class);
            // finishLoading blocks until every queued asset is loaded, not only this track, so
            // calling this before startup loading ends also completes that loading.
            manager.finishLoading();
        }

        return manager.get(file, Music.class);
    }

    /**
     * Only fetches: the file must already have been loaded through queueSounds and update,
     * otherwise the manager throws instead of returning null.
     */
    public Sound loadSound( String code )
    {
        String file = "sounds/" + code + ".ogg";
        return manager.get(file, Sound.class);
    }

    /**
     * Frees a track loaded by loadMusic; a track that is not loaded is left alone.
     */
    public void unloadMusic( int track )
    {
        String file = "music/music" + track + ".ogg";
        if( manager.isLoaded(file) )
            manager.unload(file);
    }

    /**
     * Fraction from 0 to 1 of the queued assets loaded so far, suited to a loading bar.
     */
    public float getProgress()
    {
        return manager.getProgress();
    }

    /**
     * Must run once before update, loadTextures or any audio call, since it creates the manager.
     */
    public void startLoading()
    {
        // Each Resolution gives a portrait width and height and the subfolder holding atlas files
        // for that size; the resolver picks the largest entry the screen still reaches, so a
        // 480x800 screen uses "48x48" and a 720x1280 screen uses "96x96".
        ResolutionFileResolver.Resolution mdpi = new ResolutionFileResolver.Resolution(320, 480, "48x48");
        ResolutionFileResolver.Resolution hdpi = new ResolutionFileResolver.Resolution(481, 801, "96x96");
        ResolutionFileResolver atlasResolver = new ResolutionFileResolver(new InternalFileHandleResolver(), mdpi, hdpi);

        manager = new AssetManager();
        // Only TextureAtlas goes through the resolution resolver; the background, skin and sounds
        // keep the default internal-path lookup.
        manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(atlasResolver));
        // Load failures are routed to error below, which only logs them.
        manager.setErrorListener(this);

        // load resources
        manager.load(backgroundDescriptor);
        manager.load(skinDescriptor);
        manager.load(atlasDescriptor);

        // load sounds
        queueSounds();
    }

    @Override
    public void dispose()
    {
        // Disposes every asset the manager holds, including the atlas behind all wrapper regions
        // and any loaded music and sounds.
        manager.dispose();
        // Clearing the singleton makes the next getInstance return a fresh object that needs
        // startLoading again.
        instance = null;
    }

    /**
     * Loads a step of the queue and returns true once everything queued is loaded; call it each
     * frame until then, then call loadTextures.
     */
    public boolean update()
    {
        return manager.update();
    }

    /**
     * Must run only after update has returned true, since get throws for assets that are not yet
     * loaded.
     */
    public void loadTextures()
    {
        background = manager.get(backgroundDescriptor);
        skin = manager.get(skinDescriptor);

        // One atlas instance is passed to every wrapper, so all regions share its page textures.
        TextureAtlas atlas = manager.get(atlasDescriptor);

        barrelAssets = new BarrelAssets(atlas);
        blockAssets = new BlockAssets(atlas);
        blockSwitchAssets = new BlockSwitchAssets(atlas);
        bombAssets = new BombAssets(atlas);
        borderAssets = new BorderAssets(atlas);
        boxAssets = new BoxAssets(atlas);
        boxTrapAssets = new BoxTrapAssets(atlas);
        cannonAssets = new CannonAssets(atlas);
        cannonFireAssets = new CannonFireAssets(atlas);
        cannonSwitchAssets = new CannonSwitchAssets(atlas);
        circleGateAssets = new CircleGateAssets(atlas);
        coinAssets = new CoinAssets(atlas);
        crackAssets = new CrackAssets(atlas);
        crystalAssets = new CrystalAssets(atlas);
        decor0Assets = new Decor0Assets(atlas);
        decor1Assets = new Decor1Assets(atlas);
        fanAssets = new FanAssets(atlas);
        fanSwitchAssets = new FanSwitchAssets(atlas);
        fenceAssets = new FenceAssets(atlas);
        flowerAssets = new FlowerAssets(atlas);
        flowerTrapRegions = new FlowerTrapRegions(atlas);
        fountainRegions = new FountainRegions(atlas);
        gateAssets = new GateAssets(atlas);
        gateSwitchAssets = new GateSwitchAssets(atlas);
        gemAssets = new GemAssets(atlas);
        groundAssets = new GroundAssets(atlas);
        guideSignAssets = new GuideSignAssets(atlas);
        hillAssets = new HillAssets(atlas);
        iceAssets = new IceAssets(atlas);
        ironBootAssets = new IronBootAssets(atlas);
        keyAssets = new KeyAssets(atlas);
        leafAssets = new LeafAssets(atlas);
        lockAssets = new LockAssets(atlas);
        mushroomAssets = new MushroomAssets(atlas);
        parkingPointAssets = new ParkingPointAssets(atlas);
        pavementAssets = new PavementAssets(atlas);
        pillarAssets = new PillarAssets(atlas);
        pillarSwitchAssets = new PillarSwitchAssets(atlas);
        rocketAssets = new RocketAssets(atlas);
        roundGateAssets = new RoundGateAssets(atlas);
        seedAssets = new SeedAssets(atlas);
        seedLeafAnimation = new SeedLeafAnimation(atlas);
        seedRootAnimation = new SeedRootAnimation(atlas);
        shieldAssets = new ShieldAssets(atlas);
        shinyStarAnimation = new ShinyStarAnimation(atlas);
        shoreAssets = new ShoreAssets(atlas);
        skyAssets = new SkyAssets(atlas);
        speedingAssets = new SpeedingAssets(atlas);
        speedingSwitchAssets = new SpeedingSwitchAssets(atlas);
        startAssets = new StartAssets(atlas);
        stoneFenceAssets = new StoneFenceAssets(atlas);
        targetAssets = new TargetAssets(atlas);
        tideAssets = new TideAssets(atlas);
        tideSwitchAssets = new TideSwitchAssets(atlas);
        trampolineAssets = new TrampolineAssets(atlas);
        trampolineTargetAssets = new TrampolineTargetAssets(atlas);
        trapAssets = new TrapAssets(atlas);
        treeAssets = new TreeAssets(atlas);
        wallAssets = new WallAssets(atlas);
        waterAssets = new WaterAssets(atlas);
        waterDecor0Assets = new WaterDecor0Assets(atlas);
        waterDecor1Assets = new WaterDecor1Assets(atlas);
        waterfallAssets = new WaterfallAssets(atlas);
        waveAssets = new WaveAssets(atlas);
        wheelAssets = new WheelAssets(atlas);
        windAssets = new WindAssets(atlas);
        woodenPlankAssets = new WoodenPlankAssets(atlas);

        bobbyAssets = new BobbyAssets(atlas);
    }

    /**
     * Called by the manager when a load fails; the failure is logged with the file name and cause,
     * and loading of other assets goes on.
     */
    @Override
    public void error( AssetDescriptor asset, Throwable throwable )
    {
        Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);
    }
}
