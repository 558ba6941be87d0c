/*
 * Turns the level tables below into the binary pack files that the loader tests read back. Each
 * map cell is looked up in the merged legend, and every record of its spec is written as a count
 * byte, a type byte, x, y and the values. level() puts four header records first, then the cell
 * records, and checks for exactly one S and one E. It then prefixes the block with its own length.
 * pack() writes a table of absolute offsets to ten such blocks, then the name and difficulty, then
 * the blocks in the same order.
 */
package app.progress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Test-data builder for the shipped level packs assets/packs/001.pak and 002.pak, in the format
 * PackLoader and LevelData read. Run from the project root after test-compile:
 * {@code java -cp target/test-classes app.progress.PackBuilder [dir]} (dir defaults to assets/packs).
 *
 * <p>A level is an ASCII map (row 0 is the top; x = column, y = rows - 1 - row) whose characters
 * stand for the records placed on that cell. A spec is records separated by '/', each "type v v..";
 * in a record, a ' starts a text whose chars become the remaining values (MessageSign's
 * "title~message"). LEGEND holds the shared characters; a level may add or override some with
 * "c=spec|c=spec". Each level also keeps its walkthrough: U/D/L/R is one press of that arrow (a
 * walk, a kick, or the start of a slide or ride), w waits one second.
 */
public class PackBuilder {

  /**
   * Each "c=spec" entry is keyed by its first char, and the spec starts two chars later. That is
   * why "==101 0/107" maps '=' without any splitting on '='. Since entries are split on '|' and
   * records on '/', neither char can appear inside a spec or its text.
   */
  static final String LEGEND = "#=100 9|.=70 0|,=79 0|:=88 0|;=54 0|o=102 0|O=103 0|S=92|E=93 0"
      + "|g=70 0/69 0|G=70 0/69 1|c=70 0/117|$=70 0/58 255|~=101 0|B=70 0/55|b=70 0/51|u=70 0/74"
      + "|x=70 0/59 0|X=70 0/59 3|^=98 0|i=73 0|==101 0/107|T=70 0/99 0|P=70 0/61 0|f=70 0/64 0"
      + "|h=72 0|q=70 0/108 0|n=70 0/109 9|m=70 0/78 0 2|p=70 0/60 0|*=89 0|+=89 0/87 255|L=101 0/76";

  /** One level: what it teaches, music track, time target (s), step target, legend, walkthrough, map. */
  static final class Level {
    /**
     * level() writes neither name nor solution into the pack; name only appears in its exception
     * messages.
     */
    final String name, legend, solution;
    /**
     * music goes out as one byte, so it must be 0..255. time and steps go out as a high and a low
     * byte, so they must be 0..65535, or record() throws.
     */
    final int music, time, steps;
    final String[] map;

    Level(String name, int music, int time, int steps, String legend, String solution, String... map) {
      this.name = name;
      this.music = music;
      this.time = time;
      this.steps = steps;
      this.legend = legend;
      this.solution = solution;
      this.map = map;
    }
  }

  static Level L(String name, int music, int time, int steps, String legend, String solution,
      String... map) {
    return new Level(name, music, time, steps, legend, solution, map);
  }

  /**
   * The full wall row is 18 chars wide, so every map row must also be 18 wide, as level() rejects
   * rows of other widths.
   */
  static final String W = "##################";

  /**
   * pack() reads exactly ten levels: fewer fail on the index, and more leave null blocks for its
   * final write loop. Every map here is 10 rows of 18, giving x 0..17 and y 0..9.
   */
  static final Level[] PACK1 = {
    L("First steps: gems open the target", 0, 8, 16,
        "A=70 0/71 0 'Welcome~Collect every gem, then walk onto the target.",
        "RRRRRUDRRRRRRRRR",
        W, "#................#", "#................#", "#A....g..........#", "#S..g.....g....E.#",
        "#................#", "#................#", "#................#", "#................#", W),
    L("Garden path: floors and scenery", 1, 24, 67, "",
        "RRRRRRRRRRRRRRRDDLLLLLLLLLLLLLLLDDRRRRRRRRRRRRRRRDDLLLLLLLLLLLLLLLD",
        W, "#S;;;;;;;;;;;;;;;#", "#PPPPPPPPPPPPPPP,#", "#:::::g::::::::::#", "#,TTTTTTTTTTTTTTT#",
        "#ooooo$oooooooopo#", "#hhhhhhhhhhhhhhh.#", "#,,,,,,,c,,,,,,,,#", "#EqqqOOOnnnnmmmff#", W),
    L("Keys and locks", 2, 12, 28,
        "y=70 0/75 0|m=70 0/75 1|r=70 0/75 2|Y=70 0/77 0|M=70 0/77 1|R=70 0/77 2"
            + "|A=70 0/71 0 'Keys~A key opens every lock of its colour.",
        "UURDDRRRURDDDUURRRURDRRRRURD",
        W, "#...#...#...#....#", "#.y.#...#...#....#", "#...#.m.#.r.#..g.#", "#S..Y...M...R..E.#",
        "#...#...#...#....#", "#...#.g.#...#....#", "#...#...#...#....#", "#A..#...#...#....#", W),
    L("Cracks, planks and spikes", 3, 12, 29,
        "z=70 0/59 2|A=70 0/71 0 'Careful~Cracks give way, planks sink, and a spike trap bites"
            + " the second time.",
        "UURDDRRRRRRUUDDRRRRRRRUURDDDD",
        W, "#....#.####...~..#", "#.g..#.#g##...~.c#", "#....#.#x##...~..#", "#S...z....^...=..#",
        "#....#....#...~..#", "#....#....#...~.E#", "#....#....#...~..#", "#A...#....#...~..#", W),
    L("Gates: switch, circle gate, gate, round gate", 4, 13, 32,
        "s=68 1|O=57 1|Q=67 0|R=83 2",
        "UURDDRRRRRUURDDRRRRRRUUDDDDLDDRR",
        W, "#....#.....#.....#", "#.g..#..g..#..g..#", "#....#.....#.....#", "#S.s.O.....Q.....#",
        "#....#.....#.#...#", "#....#.....##.R###", "#....#.....#.....#", "#....#.....#..cE.#", W),
    L("Iron boots: barrel, boxes, water, hole", 5, 14, 25, "T=70 0/56",
        "DRDDURRRRRRRRRRRRRDRRRRRRUURDDD",
        W, "#S..#.....~...#..#", "#.u.#.....~...#.g#", "#...b..B..~...#..#", "#.g.#.....~.B.X..#",
        "#...#..B.T~...#.E#", "#...#.....~...#..#", "#...#.....~...#..#", "#...#.....~...#..#", W),
    L("Colour switches and pillars", 6, 14, 36,
        "y=53 0|m=53 1|Y=52 1 0|M=52 1 1|K=70 0/81 0 3|p=70 0/80 1 3",
        "URDRRRRRRRDUUUDDRRRRRRUDLLDRRDRDDLLLL",
        W, "#.....#..m..#....#", "#.g...#.....#..u.#", "#S..y.Y.....M....#", "#.....#..g..#.BK.#",
        "#.....#.....#....#", "###############p##", "#..........E.c...#", "#................#", W),
    L("Ice rink", 7, 13, 40, "P=73 0/61 0|C=73 0/117|k=73 0/69 0",
        "RRRRDDLLRRRRRRRRRRRURRDDDDDDD",
        W, "#S...............#", "#.iiiiiiiiiiiiii.#", "#.iiiiiiPiiiiiii.#", "#.iiiCiiiiiiiiii.#",
        "#.iiiiiiiiiiiiki.#", "#.iiPiiiiiiiiiii.#", "#.iiiiiiiiiiiiii.#", "#..$............E#", W),
    L("Speedways and their switch", 8, 12, 33, "<=90 1|v=90 2|s=91 1",
        "UURRDDDDLUURRRRRRDDUUUUDRR",
        W, "#.....######..g..#", "#..s..######....E#", "#.....########v###", "#S....<<<<<<.....#",
        "#.....######.....#", "#.g...######..c..#", "#.....######.....#", "#.....######.....#", W),
    L("Seeds: grow a vine over the water", 9, 14, 27, "s=70 0/84|P=70 0/86 0 5",
        "RRRRRRRRRRRLLLLwwwUUUUUURRRRRR",
        W, "#.......g.....E..#", "#................#", "#~~~~~~~~~~~~~~~~#", "#~~~~~~~~~~~~~~~~#",
        "#~~~~~~~~~~~~~~~~#", "#~~~~~~~~~~~~~~~~#", "#S..s...P...g....#", "#................#", W),
  };

  /**
   * A level legend here often redefines a shared char, such as c=88 0/117 over LEGEND's c=70
   * 0/117. The level's entry wins because legend() adds it after the shared ones.
   */
  static final Level[] PACK2 = {
    L("Leaf boat, wave and waterfall", 0, 9, 23,
        "w=105|1=104 0|2=104 1|3=104 2|c=88 0/117|g=88 0/69 0"
            + "|A=88 0/71 0 'Leaf boat~Step onto a leaf: it floats on until something stops it.",
        "UUDDRRDRRRRRR",
        W, "#g:~~~~~~~#TTTTTT#", "#::~~~~~~~#TTTTTT#", "#S:L~~w~~~1TTTTTT#", "#::~~~~~~~2TTTTTT#",
        "#::~~~~~~~3TTTTTT#", "#::~~~~~~~~TTTTTT#", "#A:~~~~~~~:::c::E#", "#::~~~~~~~:::::::#", W),
    L("Tide switch and tide streams", 1, 10, 22,
        "%=95 1|v=94 2|<=94 1|c=88 0/117"
            + "|A=88 0/71 0 'Tides~A tide switch turns every tide stream around.",
        "DDRUURRRRU",
        W, "#~~~~~~~~~~~~~~:E#", "#~~~~~~~~~<~~~~:c#", "#:::~~~~~~~~~~~::#", "#S%:L~~~~~v~~~~~~#",
        "#:::~~~~~~~~~~~~~#", "#:g:~~~~~~~~~~~~~#", "#A::~~~~~~~~~~~~~#", "#~~~~~~~~~~::::::#", W),
    L("Fan, wind and the flower trap", 2, 18, 37, ">=62 0 3|K=89 0/65 0|Y=89 0/66 0|F=63 0 3",
        "DDRRRRRRRRRRRRRRRUUDDDDDDLLLLLLDRRRRR",
        W, "#S..............g#", "#................#", "#...F............#", "#................#",
        "#>*K****+***+***Y#", "#................#", "#.........c......#", "#..............E.#", W),
    L("Cannon, shield and bombs", 3, 22, 54,
        "t=113 3|@=70 0/114|==70 0/110|K=70 0/111|%=70 0/110/112",
        "RRRRRRRRRRRURRDULLLLLLLLLLDDDLLLRRRUUURRRRRUUURURRRRRR",
        W, "#...............E#", "#.........c......#", "#########@########", "#................#",
        "#................#", "#S.......t...=K..#", "####.............#", "#g.@.%...........#", W),
    L("Rocket, trampoline and runway", 4, 9, 24, "r=70 0/82|J=70 0/96|_=70 0/97",
        "UURDDDDUURRRRRUU",
        W, "#.....~~~~~~~....#", "#.r...~~~~~~~..E.#", "#.....~~~~~~~....#", "#S...J~~~~~~~_.c.#",
        "#.....~~~~~~~....#", "#.g...~~~~~~~....#", "#.....~~~~~~~....#", "#.....~~~~~~~....#", W),
    L("Wheel, car and parking", 5, 19, 61, "w=70 0/116|P=115 1|p=115 0",
        "RRRRLLDDDDRRRRRUUURRRRRRDDDUULLLLLDDDLLLLLLDDUURRRRRDDRRRRRR",
        W, "#S...w.#.........#", "#......#.GGGG....#", "#..P...#.........#", "#......#.........#",
        "#.............p..#", "#......#.........#", "#..g...#......E..#", "#......#.........#", W),
    L("Sky garden: steady wind, grown vine", 6, 24, 59,
        "F=63 0 3|W=89 0/106 1 3/65 0|Y=89 0/66 0|r=70 0/75 2|R=70 0/77 2|V=101 0/85 2",
        "RRRRRRRRRRRRRRRDDDDLLLLLLLLLLLLRRRRRRDDDLLLLLLLLRRRRRRRRRRR",
        W, "#S...F..........g#", "#................#", "#*W*************Y#", "#................#",
        "#...r............#", "#~~~~~~~~~V~~~~~~#", "#......#.........#", "#.c....R.....E...#", W),
    L("Slide and run", 7, 17, 56, ">=90 3|!=98 1|Q=67 0",
        "DRLURRRRDDDDDDLLLLLLLLLLLLLUUDDDRRRRRRRRRRRRR",
        W, "#S.iiiiiii>>>>..g#", "#.$....TT.....!..#", "#....^...........#", "#...............Q#",
        "#..$.......iii...#", "#................#", "#.........c......#", "#...............E#", W),
    L("Leaf and seed", 8, 13, 24,
        "s=88 0/84|P=88 0/86 0 3|c=88 0/117"
            + "|A=88 0/71 0 'Islands~Ride the leaf, then plant the seed to climb to the target.",
        "URDRRRRRRUURLLwwwUUU",
        W, "#~~~~~~~~~~~~:E:~#", "#~~~~~~~~~~~~~~~~#", "#~~~~~~~~~~~~~~~~#", "#:::~~~~~~~~::P:c#",
        "#:g:~~~~~~~~:::::#", "#S::L~~~~~~~::s::#", "#:::~~~~~~~~:::::#", "#A::~~~~~~~~:::::#", W),
    L("Grand tour: key, box, colour door", 9, 12, 29,
        "y=70 0/75 0|Y=70 0/77 0|m=53 1|M=52 1 1|A=70 0/71 0 'Grand tour~Keys, boots, boxes and"
            + " switches, all in one walk.",
        "RDRRDRRRRURDDDRRRRRRUURRUDDDDDD",
        W, "#Su...#.....~....#", "#...y.#..g..~..g.#", "#.....Y.....~....#", "#.....#.....~m...#",
        "#.....#...B.~....#", "#.....#.....~##M##", "#.....#.....~....#", "#A....#.....~..E.#", W),
  };

  /**
   * Extra entries come after LEGEND in the string, so a later put replaces the shared spec for the
   * same char. An empty extra leaves a trailing '|', whose empty piece the length check skips.
   */
  static Map<Character, String> legend(String extra) {
    Map<Character, String> m = new HashMap<>();
    for (String s : (LEGEND + "|" + extra).split("\\|")) {
      // The char at index 1 is assumed to be '='; it is not checked.
      if (s.length() > 2) m.put(s.charAt(0), s.substring(2));
    }
    return m;
  }

  /**
   * Layout is count, type, x, y, then one byte per value, and the count byte lets a reader find
   * where the record ends. Only the values and their count are range-checked; type, x and y go
   * through write(int), which keeps only their low eight bits.
   */
  static void record(ByteArrayOutputStream out, int type, int x, int y, int... values) {
    if (values.length > 255) throw new IllegalArgumentException("too many values");
    out.write(values.length);
    out.write(type);
    out.write(x);
    out.write(y);
    for (int v : values) {
      if (v < 0 || v > 255) throw new IllegalArgumentException("value " + v);
      out.write(v);
    }
  }

  /** Parses "type v v 'text" into {type, values...}. */
  static int[] parse(String rec) {
    // Everything after the first apostrophe is text, even spaces. For "71 0 'Keys~A", nums is
    // ["71","0"] and r is {71, 0, then one int per char}. A char above 255 would later fail
    // record()'s value check.
    int q = rec.indexOf('\'');
    String text = q < 0 ? "" : rec.substring(q + 1);
    // trim() and " +" let numbers be separated by any run of spaces and tolerate a space before
    // the apostrophe.
    String[] nums = (q < 0 ? rec : rec.substring(0, q)).trim().split(" +");
    int[] r = new int[nums.length + text.length()];
    for (int i = 0; i < nums.length; i++) r[i] = Integer.parseInt(nums[i]);
    for (int i = 0; i < text.length(); i++) r[nums.length + i] = text.charAt(i);
    return r;
  }

  /** The bytes of one level block: its 2-byte length, then its records. */
  public static byte[] level(Level l) {
    // Width is taken from row 0, and the row loop then holds every other row to it.
    Map<Character, String> legend = legend(l.legend);
    int h = l.map.length, w = l.map[0].length();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The header order matters to readers: the size record is first and the time record third,
    // which the loader test relies on. For type 2, x and y carry the width and height instead of a
    // position.
    record(out, 2, w, h);
    record(out, 3, 0, 0, l.music);
    // For example, time 24 writes 0, 24, and 300 would write 1, 44.
    record(out, 4, 0, 0, l.time >> 8, l.time & 255);
    record(out, 5, 0, 0, l.steps >> 8, l.steps & 255);
    int starts = 0, exits = 0;
    for (int row = 0; row < h; row++) {
      if (l.map[row].length() != w) throw new IllegalArgumentException(l.name + ": row " + row);
      for (int x = 0; x < w; x++) {
        char c = l.map[row].charAt(x);
        // S and E are counted before the space check and are still looked up in the legend, where
        // LEGEND gives them specs.
        starts += c == 'S' ? 1 : 0;
        exits += c == 'E' ? 1 : 0;
        // A space produces no records at all and needs no legend entry.
        if (c == ' ') continue;
        String spec = legend.get(c);
        if (spec == null) throw new IllegalArgumentException(l.name + ": no legend for " + c);
        // One cell can give several records at the same x, y, in spec order. For example, 'g'
        // yields 70 0 and then 69 0.
        for (String rec : spec.split("/")) {
          int[] r = parse(rec);
          int[] values = new int[r.length - 1];
          System.arraycopy(r, 1, values, 0, values.length);
          // Rows are flipped: with h = 10, row 0 becomes y 9 and row 9 becomes y 0. The first
          // level's S sits in row 4, column 1, so it becomes x 1, y 5.
          record(out, r[0], x, h - 1 - row, values);
        }
      }
    }
    // This check runs after the whole map is written, so a bad level still costs a full pass
    // before failing.
    if (starts != 1 || exits != 1) throw new IllegalArgumentException(l.name + ": one S and one E");
    byte[] body = out.toByteArray();
    // The length counts its own two bytes, so a reader at a block's offset can skip len bytes to
    // reach the next block. The block must stay under 65536 bytes.
    int len = body.length + 2;
    ByteArrayOutputStream block = new ByteArrayOutputStream();
    block.write(len >> 8);
    block.write(len & 255);
    block.write(body, 0, body.length);
    return block.toByteArray();
  }

  /** A whole pack: ten 3-byte level offsets, name length, name, difficulty, then the levels. */
  public static byte[] pack(String name, int difficulty, Level[] levels) {
    // The offsets are absolute from the start of the file. The first is 30 table bytes plus the
    // name-length byte, the name and the difficulty byte. For "Meadow Trail" that is 30 + 1 + 12 +
    // 1 = 44.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int pos = 30 + 1 + name.length() + 1;
    byte[][] blocks = new byte[levels.length][];
    // Each block is built before its offset is written, because the next offset needs this block's
    // length.
    for (int i = 0; i < 10; i++) {
      blocks[i] = level(levels[i]);
      out.write(pos >> 16);
      out.write(pos >> 8 & 255);
      out.write(pos & 255);
      pos += blocks[i].length;
    }
    // The name length is a single byte, while the name is written as the bytes of getBytes(). The
    // offset math assumes one byte per char, which holds for these plain-letter names.
    out.write(name.length());
    out.write(name.getBytes(), 0, name.length());
    out.write(difficulty);
    // The blocks follow in the same order as their offsets, with no padding, so each offset lands
    // exactly on its block.
    for (byte[] b : blocks) out.write(b, 0, b.length);
    return out.toByteArray();
  }

  public static void main(String[] args) throws IOException {
    // With no argument, the path is relative to the working directory, so this must run from the
    // project root.
    Path dir = Paths.get(args.length > 0 ? args[0] : "assets/packs");
    // The directory is created if absent; Files.write then creates or truncates each pack file.
    Files.createDirectories(dir);
    Files.write(dir.resolve("001.pak"), pack("Meadow Trail", 1, PACK1));
    Files.write(dir.resolve("002.pak"), pack("Far Isles", 3, PACK2));
  }
}
