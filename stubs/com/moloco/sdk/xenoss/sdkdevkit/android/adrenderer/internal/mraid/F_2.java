// Stand-in for the Moloco SDK's MRAID suspend block launched on a layout change (new F_2(owner, left, top, right, bottom, null)); it records the new bounds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class F_2 implements Function2<Object, Object, Object> {
    public final Object owner;
    public final int left, top, right, bottom;
    public boolean ran;

    public F_2(Object owner, int left, int top, int right, int bottom, Continuation<?> completion) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ran = true;
        return Unit.INSTANCE;
    }
}
