/*
 * Turns one level entry into its tile object. create switches on the entry's type id, passes the
 * entry's x and y to every constructor, and reads any further settings from the entry's values by
 * position. Values that name a color or a direction go through BlockColor.fromId or
 * Direction.fromId first. The message sign instead rebuilds its text from the trailing values
 * through readString. The one-argument create delegates with a null linked tile, and every path
 * through the switch returns a newly built tile.
 */
package game.actor;

import app.data.BlockColor;
import app.data.Direction;
import app.progress.LevelData;

public class ActorFactory {

    /**
     * Used when no linked tile is available; types that take one then receive null.
     */
    public static Tile create(LevelData data) {
        return create(data, null);
    }

    // Builds the tile for the type id of a level entry
    public static Tile create(LevelData data, Tile linkedTile) {
        // Each id from 50 to 117 maps to one class, and the value order differs per type.
        // ColorDoor takes a number and then a color id, while Sparkle takes a color id and then a
        // number, so an entry's values must follow the layout of its own case.
        switch (data.getType()) {
            case 50:
                // Only Player, Grappler, SeedPlant and ClimbAnimator receive the linked tile;
                // it is forwarded unchanged and may be null.
                return new Player(data.getX(), data.getY(), linkedTile);
            case 51:
                return new Barrel(data.getX(), data.getY());
            case 52:
                return new ColorDoor(data.getX(), data.getY(), data.getValue(0), BlockColor.fromId(data.getValue(1)));
            case 53:
                return new ColorSwitch(data.getX(), data.getY(), BlockColor.fromId(data.getValue(0)));
            case 54:
                return new Pickup(data.getX(), data.getY(), data.getValue(0));
            case 55:
                return new Launcher(data.getX(), data.getY());
            case 56:
                return new Bridge(data.getX(), data.getY());
            case 57:
                return new Gate(data.getX(), data.getY(), data.getValue(0));
            case 58:
                return new Coin(data.getX(), data.getY(), data.getValue(0));
            case 59:
                return new Crumbler(data.getX(), data.getY(), data.getValue(0));
            case 60:
                return new Pillar(data.getX(), data.getY(), data.getValue(0));
            case 61:
                return new Prop2(data.getX(), data.getY(), data.getValue(0));
            case 62:
                // Fan and FanSwitch share a layout: value 0 is a plain number and value 1 is
                // turned into a direction.
                return new Fan(data.getX(), data.getY(), data.getValue(0), Direction.fromId(data.getValue(1)));
            case 63:
                return new FanSwitch(data.getX(), data.getY(), data.getValue(0), Direction.fromId(data.getValue(1)));
            case 64:
                return new StaticProp(data.getX(), data.getY(), data.getValue(0));
            case 65:
                return new MovingBlock(data.getX(), data.getY(), BlockColor.fromId(data.getValue(0)));
            case 66:
                return new ColorGate(data.getX(), data.getY(), BlockColor.fromId(data.getValue(0)));
            case 67:
                return new AlternatingGate(data.getX(), data.getY(), data.getValue(0));
            case 68:
                return new SceneSwitch(data.getX(), data.getY(), data.getValue(0));
            case 69:
                return new Vehicle(data.getX(), data.getY(), data.getValue(0));
            case 70:
                return new Decoration(data.getX(), data.getY(), data.getValue(0));
            case 71: {
                // The text is built before the constructor runs. Value 0 stays a separate number
                // and is not part of the text.
                String text = readString(data);
                return new MessageSign(data.getX(), data.getY(), data.getValue(0), text);
            }
            case 72:
                return new Marker(data.getX(), data.getY(), data.getValue(0));
            case 73:
                return new SkateBoard(data.getX(), data.getY(), data.getValue(0));
            case 74:
                // Types without values use only the position, so any extra values in the
                // entry are ignored.
                return new SpecialPickup(data.getX(), data.getY());
            case 75:
                return new ColorPickup(data.getX(), data.getY(), BlockColor.fromId(data.getValue(0)));
            case 76:
                return new Grappler(data.getX(), data.getY(), linkedTile);
            case 77:
                return new ColorLock(data.getX(), data.getY(), BlockColor.fromId(data.getValue(0)));
            case 78:
                return new Sparkle(data.getX(), data.getY(), BlockColor.fromId(data.getValue(0)), data.getValue(1));
            case 79:
                return new Prop(data.getX(), data.getY(), data.getValue(0));
            case 80:
                return new ColorToggle(data.getX(), data.getY(), data.getValue(0), BlockColor.fromId(data.getValue(1)));
            case 81:
                return new PillarSwitch(data.getX(), data.getY(), data.getValue(0), BlockColor.fromId(data.getValue(1)));
            case 82:
                return new Rocket(data.getX(), data.getY());
            case 83:
                return new RotatingGate(data.getX(), data.getY(), data.getValue(0));
            case 84:
                return new SpecialPickupLarge(data.getX(), data.getY());
            case 85:
                return new ClimbAnimator(data.getX(), data.getY(), data.getValue(0), linkedTile);
            case 86:
                return new SeedPlant(data.getX(), data.getY(), data.getValue(0), linkedTile);
            case 87:
                return new RandomBlinker(data.getX(), data.getY(), data.getValue(0));
            case 88:
                return new FixedTile(data.getX(), data.getY(), data.getValue(0));
            case 89:
                return new ConditionalTile(data.getX(), data.getY(), data.getValue(0));
            case 90:
                // Here the direction id sits in value 0, not in value 1 as for Fan,
                // DirectionalDoor and FanSwitch.
                return new DirectionalArrow(data.getX(), data.getY(), Direction.fromId(data.getValue(0)));
            case 91:
                return new Lever(data.getX(), data.getY(), data.getValue(0));
            case 92:
                return new StartMarker(data.getX(), data.getY());
            case 93:
                return new Spinner(data.getX(), data.getY(), data.getValue(0));
            case 94:
                // Turret follows the same layout as DirectionalArrow, with the direction id in
                // value 0 and no other values read.
                return new Turret(data.getX(), data.getY(), Direction.fromId(data.getValue(0)));
            case 95:
                return new TideSwitch(data.getX(), data.getY(), data.getValue(0));
            case 96:
                return new Trampoline(data.getX(), data.getY());
            case 97:
                return new Runway(data.getX(), data.getY());
            case 98:
                return new SpikeTrap(data.getX(), data.getY(), data.getValue(0));
            case 99:
                return new Tree(data.getX(), data.getY(), data.getValue(0));
            case 100:
                return new TiledSprite(data.getX(), data.getY(), data.getValue(0));
            case 101:
                return new Toggler(data.getX(), data.getY(), data.getValue(0));
            case 102:
                return new Ornament(data.getX(), data.getY(), data.getValue(0));
            case 103:
                return new StaticSprite(data.getX(), data.getY(), data.getValue(0));
            case 104:
                return new Conveyor(data.getX(), data.getY(), data.getValue(0));
            case 105:
                return new AnimatedBelt(data.getX(), data.getY());
            case 106:
                return new DirectionalDoor(data.getX(), data.getY(), data.getValue(0), Direction.fromId(data.getValue(1)));
            case 107:
                return new Plank(data.getX(), data.getY());
            case 108:
                return new Fountain(data.getX(), data.getY(), data.getValue(0));
            case 109:
                return new Foliage(data.getX(), data.getY(), data.getValue(0));
            case 110:
                return new CannonBody(data.getX(), data.getY());
            case 111:
                return new Switch(data.getX(), data.getY());
            case 112:
                return new Cannon(data.getX(), data.getY());
            case 113:
                return new TurnGate(data.getX(), data.getY(), data.getValue(0));
            case 114:
                return new Bomb(data.getX(), data.getY());
            case 115:
                return new Horn(data.getX(), data.getY(), data.getValue(0));
            case 116:
                return new Collectible(data.getX(), data.getY());
            case 117:
                return new GemCounter(data.getX(), data.getY());

            default:
                // Unknown type ids are not rejected. They become a Decoration with index 0 at the
                // entry's position, so the caller still receives a tile.
                return new Decoration(data.getX(), data.getY(), 0);
        }
    }

    // The message characters follow the first value
    private static String readString(LevelData data) {
        // Called only for type 71.
        StringBuilder sb = new StringBuilder();
        // Each value from index 1 onward is cast to a char. For example, values [3, 72, 105] give
        // the text "Hi" while value 0 (3) goes to the sign. An entry with one value or none gives
        // an empty string.
        for (int i = 1; i < data.getValueCount(); i++) sb.append((char) data.getValue(i));
        return sb.toString();
    }
}
