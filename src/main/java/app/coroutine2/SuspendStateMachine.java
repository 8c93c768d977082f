/*
 * Holds one suspended call's resume label and locals between suspension points. invokeSuspend
 * records the incoming result, marks the label as a resumption and hands this object back to the
 * owner's process method, which reads these fields to continue.
 */
package app.coroutine2;

import coroutines.support.ContinuationBase;

import java.util.Iterator;
import java.util.Map;

import store.StateHolder;

public final class SuspendStateMachine extends ContinuationBase {

    public int label;

    // locals kept across suspension points
    public Map map;

    public Iterator iterator;

    public PendingEntry entry;

    public StateHolder stateHolder;

    public Map otherMap;

    public Object value;

    public Object result;

    public final SuspendOwner owner;

    public SuspendStateMachine(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit tells the owner that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
