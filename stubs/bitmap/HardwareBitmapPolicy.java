// Stand-in for Coil's HardwareBitmapService (invented name bitmap.HardwareBitmapPolicy): whether a size may use hardware bitmaps.
package bitmap;

import sizing.ImageSize;

public interface HardwareBitmapPolicy {
    boolean allowHardware(ImageSize size);
}
