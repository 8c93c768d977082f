// Stand-in for an internal of a bundled ZXing (shrunk name J8.f_2): a one-dimensional barcode writer; ZXing is not on the class path, so encoding is refused.
package J8;

import java.util.EnumMap;

public class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    public F8.b_2 h(String contents, int format, EnumMap<?, ?> hints) {
        throw new UnsupportedOperationException("barcode encoding is not available: " + S2.a_2.v(format));
    }
}
