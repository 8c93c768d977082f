package app.inject;

import javax.inject.Provider;

/**
 * A provider whose result can be memoized by {@link DoubleCheckProvider}.
 */
public interface ProviderDelegate extends Provider
{
}
