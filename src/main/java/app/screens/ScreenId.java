/*
 * Names each screen and builds a new instance of it on every call to create, passing on the single
 * piece of data that screen takes. Showing the same screen twice therefore rebuilds it.
 */
package app.screens;

import com.badlogic.gdx.Screen;

/** The screens that ScreenManager shows. */
public enum ScreenId {
    SPLASH, MAIN_MENU, LEVELS, GAME, SETTINGS, CREDITS, SKIP_LEVEL;

    /**
     * Builds this screen. LEVELS takes a Boolean fade-in (none means no fade), GAME the Integer
     * level and SKIP_LEVEL the Integer pack.
     */
    public Screen create(Object data) {
        switch (this) {
            case SPLASH:
                return new SplashScreen();
            case MAIN_MENU:
                return new MainMenuScreen();
            case LEVELS:
                // Any value that is not Boolean.TRUE, null included, gives false.
                return new LevelSelectScreen(Boolean.TRUE.equals(data));
            case GAME:
                return new GameScreen((Integer) data);
            case SETTINGS:
                return new SettingsScreen();
            case CREDITS:
                return new CreditsScreen();
            default:
                // SKIP_LEVEL reaches this default branch, so a constant added without its own case
                // would also build a SkipLevelScreen.
                return new SkipLevelScreen((Integer) data);
        }
    }
}
