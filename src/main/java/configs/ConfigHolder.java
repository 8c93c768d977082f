package configs;

/**
 * What a codec adapter is created from: the codec info, the format, the output surface (null when
 * none), the crypto (target, null when clear) and the controller notified of rendered frames.
 */
public final class ConfigHolder {
    public final Object info;
    public final Object format;
    public final Object surface;
    public final Object target;
    public final Object controller;

    public ConfigHolder(Object info, Object format, Object surface, Object target, Object controller) {
        this.info = info;
        this.format = format;
        this.surface = surface;
        this.target = target;
        this.controller = controller;
    }
}
