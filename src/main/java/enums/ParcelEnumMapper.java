/*
 * Converts between the one-based int codes the app stores for enum constants and their zero-based
 * ordinals. Every conversion ends in ordinal, so the zero check lives in one place; values lists
 * all codes for an enum of a given size, and matches compares two codes after rejecting zero.
 */
package enums;

/**
 * The app's enums are kept as ints here: a value is its constant's ordinal plus one, and 0 stands
 * for "none". These helpers turn such a value into the ordinal and back.
 */
public final class ParcelEnumMapper {

    private ParcelEnumMapper() {
    }

    /** The ordinal of value (value - 1); 0 (no value) is not allowed. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("enum value is null");
        }
        // For example, code 3 gives ordinal 2, the third constant.
        return value - 1;
    }

    public static int toOrdinal(int value) {
        return ordinal(value);
    }

    public static int toIndex(int value) {
        return ordinal(value);
    }

    public static int mapSortOrder(int value) {
        return ordinal(value);
    }

    public static int encode(int value) {
        return ordinal(value);
    }

    /** The values of an enum of count constants, in order: 1 … count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        // With count 3 this fills {1, 2, 3}; count 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Whether value is the constant expected; a null value (0) is not allowed. */
    public static boolean matches(int expected, int value) {
        if (value == 0) {
            throw new NullPointerException("enum value is null");
        }
        // Only value is checked for zero; expected is compared as it is.
        return expected == value;
    }
}
