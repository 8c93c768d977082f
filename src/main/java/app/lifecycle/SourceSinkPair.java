/*
 * Holds a source node and its event handler together; both final fields are fixed by the
 * constructor.
 */
package app.lifecycle;

import node.VNode;

public final class SourceSinkPair
{
    public final VNode source;
    public final EventHandler handler;
    
    public SourceSinkPair(final VNode source, final EventHandler eventHandler) {
        this.source = source;
        this.handler = eventHandler;
    }
}
