package app.progress;

public class LevelData{
	/**
	 * Tile position of the record, X axis.
	 */
	private float x;
	/**
	 * Tile position of the record, Y axis.
	 */
	private float y;
	/**
	 * Record type
	 */
	private int type;
	/**
	 * Level details can contain multiple values, stored in here
	 */
	private int[] values = new int[0];

	public LevelData(int type, float x, float y) {
		this(type,x,y,new int[0]);
	}

	/**
	 * The varargs array is stored as given, not copied.
	 */
	public LevelData(int type, float x, float y, int... values) {
		super();
		this.type = type;
		this.x = x;
		this.y = y;
		this.values = values;
	}

	/**
	 * @param buffer value count, type, x, y, then the values
	 */
	public LevelData(byte[] buffer) {
		super();
		// Each byte is read as unsigned with & 255, so every field lies in 0 to 255. For example,
		// the byte -1 becomes 255. Coordinates from this path are always whole numbers.
		int valCount = buffer[0] & 255;
		type = buffer[1] & 255;
		x = buffer[2] & 255;
		y = buffer[3] & 255;
		// Load the values (if any)
		if (valCount > 0) {
			values = new int[valCount];
			for (int i = 0; i < valCount; i++) {
				values[i] = buffer[i+4]  & 255;
			}
		}
	}

	/**
	 * @return the record type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param index
	 * @return the value with the specified index, 0 (zero) if index is not below the array's length
	 */
	public int getValue (int index) {
		if (index < values.length) {
			return values[index];
		}
		return 0;
	}

	/**
	 * @return the number of stored values
	 */
	public int getValueCount() {
		return values.length;
	}
	
	/**
	 * @return the x (0 axis)
	 */
	public float getX() {
		return x;
	}

	/**
	 * @return the y (1 axis)
	 */
	public float getY() {
		return y;
	}

}
