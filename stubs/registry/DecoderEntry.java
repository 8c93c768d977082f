// Stand-in for Glide's ResourceDecoderRegistry entry (its data class and resource class) as TaskDispatcher's registry kind reads it.
package registry;

/**
 * Glide's entry also holds its decoder; this stub keeps only the two classes.
 */
public class DecoderEntry {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;

    public DecoderEntry(Class<?> dataClass, Class<?> resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
