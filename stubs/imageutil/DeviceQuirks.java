// Stand-in for Coil's hardware-bitmap device blocklist (invented name imageutil.DeviceQuirks): whether this device's
// hardware bitmaps are known to be broken; no device is on the list in this port.
package imageutil;

public final class DeviceQuirks {
    public static final boolean hardwareBlocked = false;

    private DeviceQuirks() {
    }
}
