/*
 * Runs the real game on a daemon thread that owns the LWJGL3 render loop, once per test class.
 * Every read or change of game state goes through gl, which posts the call to that thread and
 * blocks until it returns. waitFor and within poll a condition there every 30 ms. field reads
 * private members by reflection. touch, click and button drive the scene2d UI through the live
 * input processor. step and walk move the player one tile at a time and wait for the move to
 * finish.
 */
package app;

import app.assets.GameAssets;
import app.data.Direction;
import app.progress.GameStage;
import app.screens.ScreenId;
import app.screens.ScreenManager;
import app.data.GameSettings;
import app.control.GameHud;
import app.screens.GameScreen;
import app.screens.LevelSelectScreen;
import app.screens.MainMenuScreen;
import game.actor.Tile;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.fail;

/**
 * Runs the real game on the LWJGL3 backend (under Xvfb) for one test class, with its preferences
 * in a fresh temporary folder. Every call into the game runs on its render thread through gl().
 */
public abstract class GameHarness {
    protected static MainGame game;
    /**
     * A new temporary folder per class, ending in a slash, so saved settings never carry over from
     * earlier runs.
     */
    protected static String prefsDir;
    /**
     * The render loop thread; gl compares against it to tell whether it is already running on that
     * thread.
     */
    private static Thread loop;

    @BeforeClass
    public static void startGame() throws Exception {
        prefsDir = java.nio.file.Files.createTempDirectory("prefs").toString() + "/";
        launch();
    }

    /** Starts the game in a window and waits for the main menu. */
    protected static void launch() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        config.setPreferencesConfig(prefsDir, Files.FileType.Absolute);
        game = new MainGame();
        // The Lwjgl3Application constructor sets Gdx.app early and then runs the loop until exit,
        // so it needs a thread of its own. Waiting here for Gdx.app to change ensures postRunnable
        // reaches the new application and not an earlier one.
        Object previous = Gdx.app;
        loop = new Thread(() -> new Lwjgl3Application(game, config));
        // Being a daemon, the loop cannot keep the JVM alive if it never ends.
        loop.setDaemon(true);
        loop.start();
        while (Gdx.app == previous) Thread.yield();
        // Up to 60 s, covering startup and the splash screen.
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 60);
    }

    /** Each test starts on the main menu. */
    @Before
    public void showMenu() {
        gl(() -> {
            // Switches only when needed, so a test that is already on the menu keeps the same
            // screen instance.
            if (!(game.getScreen() instanceof MainMenuScreen)) ScreenManager.getInstance().showScreen(ScreenId.MAIN_MENU);
        });
    }

    /** Closes the window the way the Exit button does and waits for the loop to end. */
    @AfterClass
    public static void stopGame() throws Exception {
        if (loop.isAlive()) {
            // exit is posted to run on the render thread; the join then waits up to 20 s for the
            // loop to end.
            Gdx.app.postRunnable(() -> Gdx.app.exit());
            loop.join(20000);
        }
    }

    /** Waits for the render loop to end, as it does when the program closes. */
    protected static boolean closes(long millis) throws InterruptedException {
        // True if the loop thread has ended within the given milliseconds.
        loop.join(millis);
        return !loop.isAlive();
    }

    /** Runs the call on the render thread and returns its result. */
    protected static <T> T gl(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        // Already on the render thread: the call runs directly. A posted runnable would only run
        // after the current code returns, so waiting for it here would never finish.
        if (Thread.currentThread() == loop) {
            try {
                return call.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        Gdx.app.postRunnable(() -> {
            try {
                // Any throwable, assertion failures included, is carried back through the future
                // to the waiting test thread.
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            // Up to 20 s. The ExecutionException is unwrapped so the test reports the failure
            // thrown inside the game.
            return result.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e.getCause() != null ? e.getCause() : e);
        }
    }

    protected static void gl(Runnable run) {
        gl(() -> {
            run.run();
            return null;
        });
    }

    /** Waits, frame by frame, until the condition holds on the render thread. */
    protected static void waitFor(BooleanSupplier condition, float seconds) {
        if (!within(condition, seconds)) fail("timed out waiting");
    }

    /**
     * Checks every 30 ms until the deadline; for 2 s the deadline is the current time plus 2000
     * ms. Each check is a separate gl call, so it runs between frames. A missing application or a
     * dead loop counts as not yet true, and the result is false on timeout.
     */
    protected static boolean within(BooleanSupplier condition, float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            if (Gdx.app != null && loop.isAlive() && gl(condition::getAsBoolean)) return true;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    protected static Screen screen() {
        return gl(game::getScreen);
    }

    /** Reads a private field, such as a screen's stage. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        // Walks from the runtime class up to Object, so fields declared in a superclass are found.
        // A field declared lower in the hierarchy hides one with the same name higher up.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    protected static Stage stage() {
        return field(screen(), "stage");
    }

    protected static GameStage world() {
        return field(screen(), "world");
    }

    protected static GameHud hud() {
        return field(screen(), "hud");
    }

    /** The first visible actor below the group that matches. */
    @SuppressWarnings("unchecked")
    protected static <T extends Actor> T find(Group group, Predicate<Actor> match) {
        // Depth-first, in child order. An invisible actor is skipped together with everything
        // below it.
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) continue;
            if (match.test(a)) return (T) a;
            if (a instanceof Group) {
                T found = find((Group) a, match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every visible actor of the type below the group, in order. */
    protected static <T extends Actor> com.badlogic.gdx.utils.Array<T> all(Group group, Class<T> type) {
        com.badlogic.gdx.utils.Array<T> found = new com.badlogic.gdx.utils.Array<>();
        // The predicate never matches, so find visits every visible actor, and the matches are
        // collected in visiting order.
        find(group, a -> {
            if (type.isInstance(a)) found.add(type.cast(a));
            return false;
        });
        return found;
    }

    /** The visible button whose skin style has this name, or null. */
    protected static Button button(Stage stage, String style) {
        // Runs on the render thread because it walks the stage. The skin's find gives the name
        // under which the button's style object is registered, and that name is compared with
        // style.
        return gl(() -> find(stage.getRoot(), a -> a instanceof Button
                && style.equals(GameAssets.getInstance().skin.find(((Button) a).getStyle()))));
    }

    /** Presses or releases the centre of the actor through the input processor, as a finger would. */
    protected static void touch(Actor actor, boolean down) {
        gl(() -> {
            // The actor's centre goes from local to stage coordinates and then to screen pixels,
            // which is what the input processor expects.
            Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            actor.getStage().stageToScreenCoordinates(v);
            // Calls the processor directly with pointer 0 and button 0, so the event takes effect
            // at once on the render thread.
            if (down) Gdx.input.getInputProcessor().touchDown((int) v.x, (int) v.y, 0, 0);
            else Gdx.input.getInputProcessor().touchUp((int) v.x, (int) v.y, 0, 0);
        });
    }

    protected static void click(Actor actor) {
        touch(actor, true);
        touch(actor, false);
    }

    protected static void click(Stage stage, String style) {
        Button b = button(stage, style);
        if (b == null) fail("no button " + style);
        click(b);
    }

    /** Opens the level list from the main menu with its Play button. */
    protected static void openLevels() {
        // Requires the main menu's "play" button to be visible on the current stage.
        click(stage(), "play");
        waitFor(() -> game.getScreen() instanceof LevelSelectScreen, 10);
    }

    /** Opens a level of a pack on the game screen, as the level buttons do. */
    protected static void play(int pack, int level) {
        gl(() -> {
            // The pack is set before the screen is built; the level is boxed into the Integer that
            // ScreenId.GAME expects.
            GameSettings.getInstance().setCurrentPack(pack);
            ScreenManager.getInstance().showScreen(ScreenId.GAME, level);
        });
        waitFor(() -> game.getScreen() instanceof GameScreen, 20);
    }

    /** The player's position in tiles; call on the render thread. */
    protected static Vector2 at() {
        // Divides pixel positions by tileSize; it reads the static Tile.player, so it needs the
        // render thread.
        return new Vector2(Tile.player.getX() / Tile.tileSize, Tile.player.getY() / Tile.tileSize);
    }

    protected static Vector2 cell() {
        return gl(GameHarness::at);
    }

    /** Holds a direction on the world until the player has left its cell, then waits for it to stop. */
    protected static boolean step(Direction d) {
        return step(() -> world().setDirection(d), () -> world().setDirection(null));
    }

    /** Steps with the given press and release, such as a pad button's or a key's. */
    protected static boolean step(Runnable press, Runnable release) {
        // Records the start cell and presses. It waits up to 2 s for the position to change by
        // more than 0.01 tiles, and releases in any case so a refused step never leaves a
        // direction held. It then waits up to 10 s for the player's private moving flag to clear.
        // The result is whether the player moved at all.
        Vector2 from = cell();
        gl(press);
        boolean moved = within(() -> !at().epsilonEquals(from, 0.01f), 2);
        gl(release);
        waitFor(() -> !(Boolean) field(Tile.player, "moving"), 10);
        return moved;
    }

    /** Steps the given number of times, failing if a step is refused. */
    protected static void walk(Direction d, int steps) {
        for (int i = 0; i < steps; i++) {
            // The failure message names the direction and the cell where the walk stopped.
            if (!step(d)) fail("could not step " + d + " from " + cell());
        }
    }
}
