// Stand-in for a Firebase lambda group R8 placed in this package (shrunk name r_2). Kind 11 (Remote Config realtime): after the stream task ends, a failed attempt makes the client retry later. Kind 7 (components): the factory of a library-version component read from the app context.
package io.bidmachine.media3.exoplayer.analytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

import configstream.ConfigStreamClient;

public final class r_2 implements Continuation<List<Task<?>>, Object>, components.ComponentSpec.Factory {
    public final int kind;
    public final Object client;
    public final Task<?> streamTask;
    public final String libraryName;
    public final extractors.VersionExtractor extractor;

    public r_2(int kind, String libraryName, extractors.VersionExtractor extractor) {
        this.kind = kind;
        this.client = null;
        this.streamTask = null;
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    /** Kind 7: the library's version, read from the container's Context. */
    @Override
    public Object create(Object container) {
        return new versions.VersionEntry(libraryName, extractor.extract((android.content.Context) container));
    }

    public r_2(int kind, Object client, Task<?> streamTask) {
        this.kind = kind;
        this.client = client;
        this.streamTask = streamTask;
        this.libraryName = null;
        this.extractor = null;
    }

    @Override
    public Object then(Task<List<Task<?>>> task) {
        if (!streamTask.isSuccessful()) {
            ((ConfigStreamClient) client).retryLater();
        }
        return null;
    }
}
