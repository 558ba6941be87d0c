package game.actor;

import app.data.BlockColor;
import app.data.Direction;
import app.progress.LevelData;

public class ActorFactory {

    /**
     * Used when no player tile is available; types that take a player then receive null.
     */
    public static Tile create(LevelData data) {
        return create(data, null);
    }

    // Builds the tile for the type id of a level entry
    public static Tile create(LevelData data, Tile player) {
        // Each case id equals the typeId() returned by the class it builds, for example 112 for
        // Cannon, 111 for Switch and 96 for Trampoline. Changing one side without the other breaks
        // lookups such as Switch, which only reacts to typeId 50 and 112.
        switch (data.getIndex()) {
            case 50:
                // Only Player, Grappler, SeedPlant and ClimbAnimator receive the player argument;
                // it is forwarded unchanged and may be null.
                return new Player(data.getStartX(), data.getStartY(), player);
            case 51:
                return new Barrel(data.getStartX(), data.getStartY());
            case 52:
                // Two-value entries read value 0 as a plain int and value 1 as a colour or
                // direction id. The entry must therefore carry at least two values.
                return new ColorDoor(data.getStartX(), data.getStartY(), data.getValue(0), BlockColor.fromId(data.getValue(1)));
            case 53:
                return new ColorSwitch(data.getStartX(), data.getStartY(), BlockColor.fromId(data.getValue(0)));
            case 54:
                // Single-value entries read only value 0. Its meaning depends on the type, as a
                // frame index, state, stage or delay.
                return new Pickup(data.getStartX(), data.getStartY(), data.getValue(0));
            case 55:
                return new Launcher(data.getStartX(), data.getStartY());
            case 56:
                return new Bridge(data.getStartX(), data.getStartY());
            case 57:
                return new Gate(data.getStartX(), data.getStartY(), data.getValue(0));
            case 58:
                return new Coin(data.getStartX(), data.getStartY(), data.getValue(0));
            case 59:
                return new Crumbler(data.getStartX(), data.getStartY(), data.getValue(0));
            case 60:
                return new Pillar(data.getStartX(), data.getStartY(), data.getValue(0));
            case 61:
                return new Prop2(data.getStartX(), data.getStartY(), data.getValue(0));
            case 62:
                return new Fan(data.getStartX(), data.getStartY(), data.getValue(0), Direction.fromId(data.getValue(1)));
            case 63:
                return new Lever2(data.getStartX(), data.getStartY(), data.getValue(0), Direction.fromId(data.getValue(1)));
            case 64:
                return new StaticProp(data.getStartX(), data.getStartY(), data.getValue(0));
            case 65:
                return new MovingBlock(data.getStartX(), data.getStartY(), BlockColor.fromId(data.getValue(0)));
            case 66:
                return new ColorGate(data.getStartX(), data.getStartY(), BlockColor.fromId(data.getValue(0)));
            case 67:
                return new Gate2(data.getStartX(), data.getStartY(), data.getValue(0));
            case 68:
                return new SceneSwitch(data.getStartX(), data.getStartY(), data.getValue(0));
            case 69:
                return new Vehicle(data.getStartX(), data.getStartY(), data.getValue(0));
            case 70:
                return new Decoration(data.getStartX(), data.getStartY(), data.getValue(0));
            // The braces scope the local text variable to this case.
            case 71: {
                String text = readString(data);
                // Value 0 stays a normal parameter; only the values after it form the message
                // text.
                return new MessageSign(data.getStartX(), data.getStartY(), data.getValue(0), text);
            }
            case 72:
                return new Marker(data.getStartX(), data.getStartY(), data.getValue(0));
            case 73:
                return new SkateBoard(data.getStartX(), data.getStartY(), data.getValue(0));
            case 74:
                // Types without values use only the start position, so any extra values in the
                // entry are ignored.
                return new SpecialPickup(data.getStartX(), data.getStartY());
            case 75:
                return new ColorPickup(data.getStartX(), data.getStartY(), BlockColor.fromId(data.getValue(0)));
            case 76:
                return new Grappler(data.getStartX(), data.getStartY(), player);
            case 77:
                return new ColorLock(data.getStartX(), data.getStartY(), BlockColor.fromId(data.getValue(0)));
            case 78:
                return new Sparkle(data.getStartX(), data.getStartY(), BlockColor.fromId(data.getValue(0)), data.getValue(1));
            case 79:
                return new Prop(data.getStartX(), data.getStartY(), data.getValue(0));
            case 80:
                return new ColorToggle(data.getStartX(), data.getStartY(), data.getValue(0), BlockColor.fromId(data.getValue(1)));
            case 81:
                return new ColorToggle2(data.getStartX(), data.getStartY(), data.getValue(0), BlockColor.fromId(data.getValue(1)));
            case 82:
                return new SpecialPickup2(data.getStartX(), data.getStartY());
            case 83:
                return new RotatingGate(data.getStartX(), data.getStartY(), data.getValue(0));
            case 84:
                return new SpecialPickupLarge(data.getStartX(), data.getStartY());
            case 85:
                return new ClimbAnimator(data.getStartX(), data.getStartY(), data.getValue(0), player);
            case 86:
                return new SeedPlant(data.getStartX(), data.getStartY(), data.getValue(0), player);
            case 87:
                return new RandomBlinker(data.getStartX(), data.getStartY(), data.getValue(0));
            case 88:
                return new FixedTile(data.getStartX(), data.getStartY(), data.getValue(0));
            case 89:
                return new ConditionalTile(data.getStartX(), data.getStartY(), data.getValue(0));
            case 90:
                return new DirectionalArrow(data.getStartX(), data.getStartY(), Direction.fromId(data.getValue(0)));
            case 91:
                return new Lever(data.getStartX(), data.getStartY(), data.getValue(0));
            case 92:
                return new StartMarker(data.getStartX(), data.getStartY());
            case 93:
                return new Spinner(data.getStartX(), data.getStartY(), data.getValue(0));
            case 94:
                return new Turret(data.getStartX(), data.getStartY(), Direction.fromId(data.getValue(0)));
            case 95:
                return new TideSwitch(data.getStartX(), data.getStartY(), data.getValue(0));
            case 96:
                return new Trampoline(data.getStartX(), data.getStartY());
            case 97:
                return new Runway(data.getStartX(), data.getStartY());
            case 98:
                return new SpikeTrap(data.getStartX(), data.getStartY(), data.getValue(0));
            case 99:
                return new Decoration2(data.getStartX(), data.getStartY(), data.getValue(0));
            case 100:
                return new TiledSprite(data.getStartX(), data.getStartY(), data.getValue(0));
            case 101:
                return new Toggler(data.getStartX(), data.getStartY(), data.getValue(0));
            case 102:
                return new Ornament(data.getStartX(), data.getStartY(), data.getValue(0));
            case 103:
                return new StaticSprite(data.getStartX(), data.getStartY(), data.getValue(0));
            case 104:
                return new Conveyor(data.getStartX(), data.getStartY(), data.getValue(0));
            case 105:
                return new AnimatedBelt(data.getStartX(), data.getStartY());
            case 106:
                return new DirectionalDoor(data.getStartX(), data.getStartY(), data.getValue(0), Direction.fromId(data.getValue(1)));
            case 107:
                return new Plank(data.getStartX(), data.getStartY());
            case 108:
                return new Decoration3(data.getStartX(), data.getStartY(), data.getValue(0));
            case 109:
                return new Foliage(data.getStartX(), data.getStartY(), data.getValue(0));
            case 110:
                return new Slider2(data.getStartX(), data.getStartY());
            case 111:
                return new Switch(data.getStartX(), data.getStartY());
            case 112:
                return new Cannon(data.getStartX(), data.getStartY());
            case 113:
                return new TurnGate(data.getStartX(), data.getStartY(), data.getValue(0));
            case 114:
                return new Barrel2(data.getStartX(), data.getStartY());
            case 115:
                return new Horn(data.getStartX(), data.getStartY(), data.getValue(0));
            case 116:
                return new Collectible(data.getStartX(), data.getStartY());
            case 117:
                return new GemCounter(data.getStartX(), data.getStartY());

            default:
                // Unknown ids never fail. They fall back to a non-interactive Decoration with
                // frame 0, so a bad level id shows up as scenery.
                return new Decoration(data.getStartX(), data.getStartY(), 0);
        }
    }

    // The message characters follow the first value
    private static String readString(LevelData data) {
        StringBuilder sb = new StringBuilder();
        // Each value is cast to a single UTF-16 char, so 65 becomes 'A'. An entry with one value
        // yields an empty string.
        for (int i = 1; i < data.getValueCount(); i++) sb.append((char) data.getValue(i));
        return sb.toString();
    }
}
