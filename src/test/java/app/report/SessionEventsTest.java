/*
 * Checks that session events survive a failed upload. The test saves an event as an earlier run
 * would have left it, then submits a new one through the scheduler. It runs the upload task
 * against a server that was already stopped and then checks that both events are still saved. It
 * also checks that no error reached RxJava's global error handler. tearDown resets that handler
 * and the server property because both are process-wide.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adapter.AdsAdapter;
import adapter.ServerOverride;

import android.util.Log;

import app.music.parser.MusicDetailParser;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;
import start.MainScreen;

/**
 * Session events as the splash queues them (AdsAdapter.getScheduler().submit) and the scheduler's timer task
 * (SessionEventTask) uploads them: what is not sent stays saved for the next run.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEventsTest {
    private static final String EARLIER = "{\"event\":\"earlier\"}";
    private static final String NOW = "{\"event\":\"now\"}";

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        System.clearProperty(ServerOverride.PROPERTY);
    }

    @Test
    public void eventsAnEarlierRunCouldNotSendStayQueuedAndAFailedUploadKeepsThemWithoutACrash() throws Exception {
        StandInServer server = StandInServer.start(0);
        // Starting and then stopping gives a real address that nobody listens on.
        server.stop(); // the device is offline
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
        List<Throwable> crashes = new ArrayList<>(); // errors no subscriber took, which end the app
        // Any error no subscriber handled lands in crashes instead of the default handler, so the
        // test can assert it stays empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        MusicDetailParser.saveEvents(new HashSet<>(Set.of(EARLIER)));
        AdsAdapter.Companion.setScheduledInstance(null); // a new run of the process

        AdsAdapter.getScheduler().submit(NOW);
        // Submitting adds to the saved set instead of replacing it, so the earlier event is kept.
        assertEquals(Set.of(EARLIER, NOW), MusicDetailParser.getEvents());

        new SessionEventTask(AdsAdapter.getScheduler(), 1).run();
        // The failed upload shows up as an ERROR log under the weezer_event tag, and this wait is
        // the only sign the task ran.
        assertTrue("the upload did not fail", MainScreen.waitFor(() -> ShadowLog.getLogsForTag("weezer_event").stream()
                .anyMatch(log -> log.type == Log.ERROR), Duration.ofSeconds(10)));
        // Extra looper time lets a late undelivered error reach the handler before crashes is
        // checked.
        MainScreen.idle(Duration.ofMillis(300));
        assertEquals(List.of(), crashes);
        // Both events remain, so a failed upload removes nothing.
        assertEquals(Set.of(EARLIER, NOW), MusicDetailParser.getEvents());
    }
}
