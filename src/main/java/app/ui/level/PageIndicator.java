/*
 * Tracks which level pack is selected and draws one dot per pack, filled for the selected one. The
 * list of pack ids is loaded once, and the starting index comes from the saved current pack. next
 * and previous move the index by one without checking range, so callers check hasNext or
 * hasPrevious first.
 */
package app.ui.level;

import app.assets.GameAssets;
import app.data.GameSettings;
import app.progress.PackLoader;
import app.util.NumberUtils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class PageIndicator extends Actor {

    private TextureRegion emptyRegion;
    private TextureRegion fullRegion;

    /**
     * Field initialisers run in the order written. packIds must be filled before indexOfCurrent
     * reads it, and count is read after both.
     */
    private Array<String> packIds = PackLoader.listPacks();
    private int index = indexOfCurrent();
    private int count = packIds.size;

    public PageIndicator() {
        emptyRegion = GameAssets.getInstance().skin.getRegion("navigation-empty");
        fullRegion = GameAssets.getInstance().skin.getRegion("navigation-full");
        // The width allows one region plus a 5-unit gap for each pack.
        setSize(count * (emptyRegion.getRegionWidth() + 5), emptyRegion.getRegionHeight());
    }

    private int indexOfCurrent() {
        // NumberUtils.padLeft turns the current pack number into an id string before the lookup.
        // An id that is not in the list falls back to the first pack.
        String id = NumberUtils.padLeft(GameSettings.getInstance().getCurrentPack(), 3, '0');
        // With identity set to false, libGDX Array.indexOf compares with equals, so a string with
        // the same characters matches.
        int index = packIds.indexOf(id, false);
        return index < 0 ? 0 : index;
    }

    public int getPackNo() {
        // Integer.valueOf parses the stored id string back into a number, which drops any leading
        // zeros.
        return Integer.valueOf(packIds.get(index));
    }

    public boolean hasNext() {
        return index < count - 1;
    }

    public boolean hasPrevious() {
        return index > 0;
    }

    public void next() {
        index++;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int i = 0; i < count; i++) {
            TextureRegion region = (i == index) ? fullRegion : emptyRegion;
            batch.draw(region, getX() + i * (region.getRegionWidth() + 5), getY());
        }
    }

    public void previous() {
        index--;
    }
}
