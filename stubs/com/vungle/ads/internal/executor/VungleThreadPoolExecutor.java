// Stand-in for the Vungle SDK's VungleThreadPoolExecutor companion (the Callable-with-fallback wrapper body ApiTask kind 5 calls).
package com.vungle.ads.internal.executor;

import callback.FallbackCallback;

import java.util.concurrent.Callable;

public class VungleThreadPoolExecutor {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object a(Callable callable, FallbackCallback fallback) {
            try {
                return callable.call();
            } catch (Exception e) {
                fallback.invoke();
                return null;
            }
        }
    }
}
