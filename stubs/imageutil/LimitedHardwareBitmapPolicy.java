// Stand-in for Coil's LimitedFileDescriptorHardwareBitmapService (invented name imageutil.LimitedHardwareBitmapPolicy):
// on API 26/27 hardware bitmaps are allowed only for sizes of at least 100 px each way.
package imageutil;

import bitmap.HardwareBitmapPolicy;
import sizing.ImageSize;

public class LimitedHardwareBitmapPolicy implements HardwareBitmapPolicy {
    private static final int MIN_SIZE_DIMENSION = 100;

    @Override
    public boolean allowHardware(ImageSize size) {
        // Only size is checked; Coil's service also refuses hardware bitmaps when open file
        // descriptors run high.
        return (size.width < 0 || size.width >= MIN_SIZE_DIMENSION) && (size.height < 0 || size.height >= MIN_SIZE_DIMENSION);
    }
}
