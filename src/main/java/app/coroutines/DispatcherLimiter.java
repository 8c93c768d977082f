/*
 * Subclass of rc.l_2 that adds no members of its own.
 */
package app.coroutines;

public final class DispatcherLimiter extends rc.l_2
{
}
