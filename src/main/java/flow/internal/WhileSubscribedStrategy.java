/*
 * SharingStrategy whose command wraps the given state flow in a ChannelFlow over a
 * WhileSubscribedBody and pairs it with a StartedCheckLambda. All instances compare equal and
 * share one constant hash code.
 */
package flow.internal;

import app.music.parser.CommandFormat;
import collections.SubscriptionCount;
import coroutines.context.EmptyCoroutineContext;
import flow.shared.ChannelFlow;
import flow.shared.ChannelFlowSource;
import helpers.SubscriptionCountHelper;
import text.StringHelpers;

public final class WhileSubscribedStrategy implements SharingStrategy {

    @Override
    public final SourceFlow command(ChannelFlowSource stateFlow) {
        // The ChannelFlow gets the state flow, an empty context, -2 and 1; A_2 over a fresh
        // StartedCheckLambda and that flow then goes through FlowHelpers.buildFlow.
        WhileSubscribedBody whileSubscribedBody = new WhileSubscribedBody(this, null);
        int i = ChannelDefaults.DEFAULT_BUFFER;
        ChannelFlow buffered = new ChannelFlow(whileSubscribedBody, stateFlow, EmptyCoroutineContext.INSTANCE, -2, 1);
        return FlowHelpers.buildFlow(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A_2(new StartedCheckLambda(2, null), buffered));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WhileSubscribedStrategy) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Constant result: Long.hashCode(0L) is 0 and Long.hashCode(Long.MAX_VALUE) is
        // Integer.MIN_VALUE, so this returns -2147483648, which agrees with equals treating all
        // instances as equal.
        return Long.hashCode(0L) * 31 + Long.hashCode(Long.MAX_VALUE);
    }

    @Override
    public final String toString() {
        // The text is the SharingStarted.WhileSubscribed( prefix, then the formatted parts, then a
        // closing parenthesis.
        SubscriptionCount parts = SubscriptionCountHelper.toCount(new SubscriptionCount(2));
        return StringHelpers.build(new StringBuilder("SharingStarted.WhileSubscribed("), CommandFormat.format(parts, null, null, null, null, 63), ')');
    }
}
