// Stand-in for an internal of a bundled ZXing (shrunk name S2.a_2): the name of a barcode format number (1-based, in ZXing's BarcodeFormat order).
package S2;

public final class a_2 {
    private static final String[] NAMES = {"AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8",
            "EAN_13", "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"};

    private a_2() {
    }

    public static String v(int format) {
        return format >= 1 && format <= NAMES.length ? NAMES[format - 1] : "null";
    }
}
