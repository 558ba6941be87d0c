package app.util;

public class NumberUtils{
  /**
  * @param bytes - the bytes to read, most significant first.
  * @return the given {@code bytes} read as an unsigned big-endian integer.
  */
  public static int bytesToInt(byte ... bytes){
    int ret = 0;
    for(int i = 0 ; i < bytes.length; i++){
      // Each byte is masked to 0..255 and shifted by its position; e.g. {0x01, 0x02} gives 1*256 +
      // 2 = 258.
      ret += (bytes[i] & 0xFF) * (1 << (8 * (bytes.length - i - 1)));
    }

    return ret;
  }

  public static String padLeft(int num, int space,
      char padding){
    StringBuilder builder = new StringBuilder();

    int len = Integer.toString(num).length();
    // No padding is added when the number already has space characters or more.
    for(int i = 0; i < space - len; i++) builder.append(padding);
    builder.append(num);
    return builder.toString();
  }
}
