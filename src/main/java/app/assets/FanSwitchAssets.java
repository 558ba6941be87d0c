/*
 * Keeps four separate region arrays, one for each fan direction, all loaded at construction, and
 * picks among them by the direction passed in.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import app.data.Direction;

public class FanSwitchAssets {
    private final Array<TextureAtlas.AtlasRegion> leftSwitchRegions, rightSwitchRegions, upSwitchRegions, downSwitchRegions;

    public FanSwitchAssets(TextureAtlas atlas) {
        leftSwitchRegions = atlas.findRegions("fan_switch_left");
        rightSwitchRegions = atlas.findRegions("fan_switch_right");
        upSwitchRegions = atlas.findRegions("fan_switch_up");
        downSwitchRegions = atlas.findRegions("fan_switch_down");
    }

    public Array<TextureAtlas.AtlasRegion> getFanSwitchRegions(Direction fanDirection) {
        // A null direction throws NullPointerException at the switch; the default branch is
        // reached only by a Direction constant other than these four.
        switch (fanDirection) {
            case UP:
                return upSwitchRegions;
            case LEFT:
                return leftSwitchRegions;
            case DOWN:
                return downSwitchRegions;
            case RIGHT:
                return rightSwitchRegions;
            default:
                throw new ArrayIndexOutOfBoundsException("AssetFanSwitch - Wrong Direction value");
        }
    }
}
