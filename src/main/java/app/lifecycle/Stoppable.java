/*
 * Declares an activity check and a shutdown call for implementers.
 */
package app.lifecycle;

public interface Stoppable
{
    boolean isActive();
    
    void shutdown();
}
