package app.inject;

import Lb.a_2;

/**
 * A provider whose result can be memoized by {@link DoubleCheckProvider}.
 */
public interface ProviderDelegate extends a_2
{
}
