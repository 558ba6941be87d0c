package app.progress;

public class LevelData{
	/**
	 * Start coordinate of level, X axis.
	 */
	private float startX;
	/**
	 * Start coordinate of level, Y axis.
	 */
	private float startY;
	/**
	 * Level index
	 */
	private int index;
	/**
	 * Level details can contain multiple values, stored in here
	 */
	private int[] values = new int[0];

	public LevelData(int index, float startX, float startY) {
		this(index,startX,startY,new int[0]);
	}

	/**
	 * The varargs array is stored as given, not copied.
	 */
	public LevelData(int index, float startX, float startY, int... values) {
		super();
		this.index = index;
		this.startX = startX;
		this.startY = startY;
		this.values = values;
	}

	/**
	 * @param buffer value count, index, start x, start y, then the values
	 */
	public LevelData(byte[] buffer) {
		super();
		// Each byte is read as unsigned with & 255, so every field lies in 0 to 255. For example,
		// the byte -1 becomes 255. Coordinates from this path are always whole numbers.
		int valCount = buffer[0] & 255;
		index = buffer[1] & 255;
		startX = buffer[2] & 255;
		startY = buffer[3] & 255;
		// Load the values (if any)
		if (valCount > 0) {
			values = new int[valCount];
			for (int i = 0; i < valCount; i++) {
				values[i] = buffer[i+4]  & 255;
			}
		}
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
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
	public float getStartX() {
		return startX;
	}

	/**
	 * @return the y (1 axis)
	 */
	public float getStartY() {
		return startY;
	}

};
