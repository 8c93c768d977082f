// Stand-in for the Smaato SDK's SmaatoSdkRepository: the ads it holds and the consumer waiting for them.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public class SmaatoSdkRepository {
    public List<?> ads;
    public Consumer<?> pending;

    public static void l(SmaatoSdkRepository repository, List<?> ads) {
        repository.ads = ads;
    }

    @SuppressWarnings("unchecked")
    public static void p(Consumer<?> consumer, Throwable error) {
        ((Consumer<Object>) consumer).accept(error);
    }

    public static void q(SmaatoSdkRepository repository, Consumer<?> consumer) {
        repository.pending = consumer;
    }
}
