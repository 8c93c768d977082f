// Stand-in for a kotlinx-serialization cache key (invented name serializers.CacheKey) that app.async.ServiceBridge's getCached looks serializers up by; equal when their type arguments are equal.
package serializers;

import java.util.Arrays;

public final class CacheKey {
    private final Object[] parts;

    public CacheKey(Object... parts) {
        this.parts = parts;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && Arrays.equals(parts, ((CacheKey) o).parts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }
}
