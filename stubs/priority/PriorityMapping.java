// Stand-in for Google data-transport's Priority with PriorityMapping.valueOf(int) (library internal of app.media.bundle.MediaHandler).
package priority;

public enum PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static PriorityMapping valueOf(int value) {
        switch (value) {
            case 0:
                return DEFAULT;
            case 1:
                return VERY_LOW;
            case 2:
                return HIGHEST;
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}
