// Stand-in for Firebase Installations' RegistrationStatus ordinals (shrunk name u.e_2): d() is a status's stored number, e() all statuses.
package u;

public final class e_2 {
    private e_2() {
    }

    /** The number a status (1..5) is stored under: its position, 0..4. */
    public static int d(int status) {
        return status - 1;
    }

    /** The statuses in stored order; count must be 5. */
    public static int[] e(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
