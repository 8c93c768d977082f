// Stand-in for Coil's ImmutableHardwareBitmapService (invented name imageutil.FixedHardwareBitmapPolicy): one fixed answer.
package imageutil;

import bitmap.HardwareBitmapPolicy;
import sizing.ImageSize;

public class FixedHardwareBitmapPolicy implements HardwareBitmapPolicy {
    private final boolean allowHardware;

    public FixedHardwareBitmapPolicy(boolean allowHardware) {
        this.allowHardware = allowHardware;
    }

    @Override
    public boolean allowHardware(ImageSize size) {
        return allowHardware;
    }
}
