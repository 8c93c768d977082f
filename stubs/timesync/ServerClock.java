// Stand-in for media3's SntpClient (invented name timesync.ServerClock): the offset from the device clock to the time server's, once known, read under lock.
package timesync;

/**
 * Nothing here sets these; media3's SntpClient fills them from an NTP query.
 */
public final class ServerClock {
    public static final Object lock = new Object();
    public static boolean isInitialized;
    public static long offsetMs;

    private ServerClock() {
    }
}
