/*
 * Turns a stored control code into its mode by declaration order, so codes 0 to 4 map to the five
 * constants.
 */
package app.control;

/** Control types, in the order of the codes that GameSettings stores. */
public enum ControlMode {
    PAD1, PAD2, TAP, PAN, COMPASS;

    public static ControlMode fromIndex(int index) {
        return values()[index];
    }
}
