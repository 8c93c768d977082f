/*
 * Shared-flow slot whose state is null while free and PENDING right after allocation; tryAllocate
 * claims it and freeLocked releases it.
 */
package flow.internal;

import coroutines.context.Continuation;
import flow.shared.AbstractSlot;
import flow.shared.SlotOwner;
import flow.shared.SlotResumes;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.Nullable;

public final class ValueSlot extends AbstractSlot {
    /**
     * One updater serves every instance for the volatile _state field; renaming that field makes
     * class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater;
    private volatile @Nullable Object _state;

    static {
        // The field name is resolved reflectively by the updater.
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ValueSlot.class, Object.class, "_state");
    }

    @Override
    public final boolean tryAllocate(SlotOwner sharedFlowImpl) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ValueSlot.stateUpdater;
        if (atomicReferenceFieldUpdater.get(this) != null) {
            return false;
        }
        atomicReferenceFieldUpdater.set(this, FlowHelpers.PENDING);
        return true;
    }

    @Override
    public final Continuation[] freeLocked(SlotOwner sharedFlowImpl) {
        stateUpdater.set(this, null);
        return SlotResumes.EMPTY;
    }
}
