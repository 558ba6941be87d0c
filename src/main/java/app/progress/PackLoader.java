/*
 * Reads level pack files named by a 3-digit, zero-padded index, so pack 7 is packs/007.pak,
 * looking in local storage before bundled assets. loadPack reads the pack's name and difficulty
 * from its header. loadRecords finds one level through a table of 3-byte offsets and splits it
 * into length-prefixed records. A missing file gives null from loadPack and an empty array from
 * loadRecords.
 */
package app.progress;

import app.util.NumberUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;
import java.util.Comparator;

public class PackLoader {

  private static int readLevelOffset(byte[] data, int level) {
    byte[] buf = new byte[3];
    // The offset table starts at byte 0 with 3 bytes per level, and levels count from 1. For
    // example, level 4 reads bytes 9 to 11.
    int pos = (level - 1) * 3;
    buf[0] = data[pos];
    buf[1] = data[pos + 1];
    buf[2] = data[pos + 2];
    return NumberUtils.bytesToInt(buf);
  }

  public static PackInfo loadPack(int packIndex) {
    PackInfo info = null;
    String path = "packs/" + NumberUtils.padLeft(packIndex, 3, '0') + ".pak";
    FileHandle file = resolveFile(path);

    if (file != null) {
      byte[] data = file.readBytes();

      // Header layout: name length at byte 30, name bytes from 31, and the difficulty right after
      // them. Both are signed bytes, so values above 127 read negative.
      byte nameLen = data[30];
      byte[] nameBytes = new byte[nameLen];
      System.arraycopy(data, 31, nameBytes, 0, nameLen);
      int pos = 31 + nameLen;
      byte difficulty = data[pos];

      // The String constructor decodes the bytes with the platform's default charset.
      info = new PackInfo(new String(nameBytes), difficulty);
    }

    return info;
  }

  private static FileHandle resolveFile(String path) {
    // Check local storage first
    FileHandle f = Gdx.files.local(path);
    if (f.exists()) {
      return f;
    }
    // Fall back to assets
    f = Gdx.files.internal(path);
    if (f.exists()) {
      return f;
    }
    return null;
  }

  /** A directory lists its files in the file system's order; packs are paged by name. */
  private static FileHandle[] sorted(FileHandle[] list) {
    Arrays.sort(list, Comparator.comparing(FileHandle::name));
    return list;
  }

  /**
   * Returns names without extension. Local names come first, sorted, then asset names not already
   * listed, sorted, so a pack in both places appears once.
   */
  public static Array<String> listPacks() {
    Array<String> files = new Array<String>();
    
    // Check local storage
    FileHandle localDir = Gdx.files.local("packs/");
    for (FileHandle f : sorted(localDir.list(".pak"))) {
      if (!f.isDirectory()) {
        files.add(f.nameWithoutExtension());
      }
    }
    
    // Check assets
    FileHandle assetsDir = Gdx.files.internal("packs/");
    for (FileHandle f : sorted(assetsDir.list(".pak"))) {
      if (!f.isDirectory() && !files.contains(f.nameWithoutExtension(), false)) {
        files.add(f.nameWithoutExtension());
      }
    }
    
    return files;
  }

  public static Array<LevelData> loadRecords(int packIndex, int levelIndex) {
    Array<LevelData> records = new Array<LevelData>();
    String filePath = "packs/" + NumberUtils.padLeft(packIndex, 3, '0') + ".pak";
    FileHandle file = resolveFile(filePath);

    if (file != null) {
      byte[] data = file.readBytes();

      int start = readLevelOffset(data, levelIndex);
      // A level block starts with a 2-byte length counted from its own start, and the records
      // follow those two bytes.
      int end = NumberUtils.bytesToInt(data[start], data[start + 1]) + start;
      int pos = start + 2;

      while (pos < end) {
        // The first byte, read unsigned, is the payload length. Each record spans that length plus
        // 4 bytes, including the length byte itself. For example, a length byte of 3 copies 7
        // bytes and moves pos on by 7.
        int recLen = data[pos] & 0xFF;
        byte[] record = new byte[recLen + 4];
        System.arraycopy(data, pos, record, 0, recLen + 4);
        pos += recLen + 4;
        records.add(new LevelData(record));
      }
    }

    return records;
  }
}
