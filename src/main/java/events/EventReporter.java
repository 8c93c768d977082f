/*
 * Builds the in-memory queue of session events still to upload and seeds it with the events saved
 * by an earlier run.
 */
package events;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.music.parser.MusicDetailParser;

/**
 * The app's session-event queue: the raw events waiting to be uploaded, kept in preferences
 * (MusicDetailParser.saveEvents) so that events of an earlier run are sent too. The upload result
 * (ApiTask kind 0) is handled by app.async.DispatchHolder kind 18, which removes the sent batch
 * and saves the rest.
 */
public final class EventReporter {
    /**
     * A concurrent map backs the set, so events can be added and removed from several threads; a
     * repeated event string is kept only once.
     */
    public final Set<String> pendingEvents = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public EventReporter() {
        Set<String> saved = MusicDetailParser.getEvents();
        // When nothing was saved, the queue starts empty.
        if (saved != null) {
            pendingEvents.addAll(saved);
        }
    }
}
