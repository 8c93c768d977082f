/*
 * Runs one search the way the search screen does, with MusicRequestTask in mode 2 on an RxJava IO
 * thread, then blocks for the parsed sections and checks them against a server started for each
 * test. The @Before step starts the server and points ServerOverride.PROPERTY at its base URL. The
 * @After step clears the property before stopping the server, so no later test reads an address
 * that no longer answers.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adapter.ServerOverride;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * A search sent the way the search screen sends it (MusicRequestTask mode 2 run on an IO thread) reaches the
 * stand-in server through the weezer.server setting, and the parsed sections hold only items matching the query.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRequestTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared first, so the setting never names a server that has already stopped.
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    @Test
    public void searchReturnsSectionsMatchingTheQuery() {
        String query = "harbor";
        // The task's result is not typed as a list of sections, so the cast is unchecked.
        // blockingGet waits on the test thread until the IO thread delivers the result or throws
        // its error.
        @SuppressWarnings("unchecked")
        List<YoutubeSearchData> sections = (List<YoutubeSearchData>) Single
                .fromCallable(new MusicRequestTask(query, 2))
                .subscribeOn(Schedulers.io())
                .blockingGet();

        // An empty result fails here, before the loops below could pass without checking anything.
        assertFalse("no sections parsed", sections.isEmpty());
        List<String> titles = new ArrayList<>();
        for (YoutubeSearchData section : sections) {
            assertFalse("empty section " + section.artistName, section.results == null || section.results.isEmpty());
            for (Object item : section.results) {
                MusicData music = (MusicData) item;
                // An item matches when the query appears in its title, description or artist name,
                // joined with spaces and lowercased with Locale.ROOT so the device locale cannot
                // change the letters. For example, artist "Nova Harbor" becomes "nova harbor",
                // which contains "harbor".
                String text = (music.getTitle() + " " + music.getDescription() + " " + music.getArtistName()).toLowerCase(Locale.ROOT);
                assertTrue(music.getTitle() + " does not match " + query, text.contains(query));
                assertFalse("item without id", music.getId() == null || music.getId().isEmpty());
                titles.add(music.getTitle());
            }
        }
        assertTrue("top result missing: " + titles, titles.contains("Nova Harbor"));
        assertTrue("song missing: " + titles, titles.contains("Harbor Lights"));
        assertFalse("non-matching song parsed: " + titles, titles.contains("Orchard Road"));
        // Section order is checked too: the first parsed section must be the one labelled Top
        // result.
        assertEquals("Top result", sections.get(0).artistName);
    }
}
