/*
 * Holds a pack's name and difficulty byte, set once in the constructor and only read afterward.
 */
package app.progress;

public class PackInfo {
	private String name;
	private byte   difficulty;
	
	public PackInfo(String name, byte difficulty) {
		this.name = name;
		this.difficulty = difficulty;
	}
	
	public byte getDifficulty() {
		return difficulty;
	}

	public String getName() {
		return name;
	}
}
