/*
 * Measures where text actually lands by drawing an actor into a SpriteBatch that records glyph
 * quads instead of rendering them, then moves the recorded box into stage coordinates.
 * assertInside checks that a panel's glyphs fit inside its bounds, and assertApart checks that no
 * two labels' glyph boxes overlap. The tests apply these to the HUD counters, stopwatch and win
 * dialog, the settings screen and the level list.
 */
package app;

import app.assets.GameAssets;
import app.screens.LevelSelectScreen;
import app.screens.ScreenId;
import app.screens.ScreenManager;
import app.screens.SettingsScreen;
import app.ui.overlay.CounterDisplay;
import app.ui.overlay.StopwatchActor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import static org.junit.Assert.*;

/** With the shipped skin, the layout's numbers land inside their panels and no two labels overlap. */
public class ReadableTextTest extends GameHarness {

    /** The stage rectangle covered by the glyphs that the actor draws, or null if it draws none. */
    private static Rectangle ink(Actor actor) {
        // Holds min x, min y, max x and max y, starting inverted so the first glyph replaces every
        // entry.
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        // Only the vertex-array draw is overridden, and it never calls super, so glyphs are
        // measured and not drawn. Nine-patch backgrounds also arrive through this draw, which is
        // why only font pages are counted.
        SpriteBatch glyphs = new SpriteBatch() {
            @Override
            public void draw(Texture texture, float[] vertices, int offset, int count) {
                if (!isFontPage(texture)) return;
                // A glyph is a quad of four 5-float vertices; its first and third corners are opposite.
                // A space's quad has no height and draws nothing.
                for (int i = offset; i < offset + count; i += 20) {
                    // With x, y, colour, u and v per vertex, y of corners 0 and 2 sit at offsets 1
                    // and 11, and x at 0 and 10.
                    if (vertices[i + 1] == vertices[i + 11]) continue;
                    box[0] = Math.min(box[0], Math.min(vertices[i], vertices[i + 10]));
                    box[1] = Math.min(box[1], Math.min(vertices[i + 1], vertices[i + 11]));
                    box[2] = Math.max(box[2], Math.max(vertices[i], vertices[i + 10]));
                    box[3] = Math.max(box[3], Math.max(vertices[i + 1], vertices[i + 11]));
                }
            }
        };
        glyphs.begin();
        actor.draw(glyphs, 1);
        glyphs.end();
        glyphs.dispose();
        // The max can stay below the min only when no glyph was recorded, because any one glyph
        // sets both.
        if (box[2] < box[0]) return null;
        // The batch has no transform, so the vertices are in the parent's coordinates. Only the
        // low corner is moved, so width and height hold only while no ancestor scales or rotates.
        Vector2 low = actor.getParent().localToStageCoordinates(new Vector2(box[0], box[1]));
        return new Rectangle(low.x, low.y, box[2] - box[0], box[3] - box[1]);
    }

    private static Skin skin() {
        return GameAssets.getInstance().skin;
    }

    private static boolean isFontPage(Texture texture) {
        // Only pages of the two skin fonts count as text.
        return texture == skin().getFont("orange-font").getRegion().getTexture()
                || texture == skin().getFont("default-font").getRegion().getTexture();
    }

    private static void assertInside(Actor panel) {
        gl(() -> {
            Rectangle digits = ink(panel);
            // The panel's own origin in stage coordinates, so its bounds compare with the ink box.
            Vector2 at = panel.localToStageCoordinates(new Vector2());
            assertTrue(panel + " draws " + digits,
                    new Rectangle(at.x, at.y, panel.getWidth(), panel.getHeight()).contains(digits));
        });
    }

    /** No two labels with text under the group draw over each other. */
    private static void assertApart(Group root) {
        gl(() -> {
            Array<Label> labels = all(root, Label.class);
            for (int i = 0; i < labels.size; i++) {
                for (int j = i + 1; j < labels.size; j++) {
                    // Labels that draw no glyph give null and are skipped.
                    Rectangle a = ink(labels.get(i)), b = ink(labels.get(j));
                    if (a != null && b != null)
                        assertFalse(labels.get(i).getText() + " over " + labels.get(j).getText(), a.overlaps(b));
                }
            }
        });
    }

    @Test
    public void hudCountersStopwatchBannerAndWinDialog() {
        play(1, 1);
        // 123 needs 3 × 35 = 105 of a 125 width, and 1234 needs 4 × 35 = 140 of 180, so each
        // counter is filled to its slot count.
        for (CounterDisplay counter : gl(() -> all(hud().getRoot(), CounterDisplay.class))) {
            // Digits take 35-wide slots from the right: a 125-wide counter holds three, a 180-wide one four.
            gl(() -> counter.setCount(counter.getWidth() > 150 ? 1234 : 123));
            assertInside(counter);
        }
        assertInside(gl(() -> find(hud().getRoot(), a -> a instanceof StopwatchActor)));
        assertApart(hud().getRoot());

        gl(() -> hud().showWin());
        // The win dialog is checked as a root of its own once showWin has laid it out.
        assertApart(gl(() -> field(hud(), "winDialog")));
    }

    @Test
    public void settingsAndLevelList() {
        click(stage(), "settings");
        waitFor(() -> game.getScreen() instanceof SettingsScreen, 10);
        assertApart(stage().getRoot());

        gl(() -> ScreenManager.getInstance().showScreen(ScreenId.LEVELS));
        waitFor(() -> game.getScreen() instanceof LevelSelectScreen, 10);
        assertInside(gl(() -> find(stage().getRoot(), a -> a instanceof CounterDisplay)));
        assertApart(stage().getRoot());
    }
}
