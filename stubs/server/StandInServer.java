// Stand-in for the web services the app calls (music.youtube.com and www.youtube.com youtubei browse/search/next/player, suggestqueries.google.com, the ip/geo lookups, the clock request, session events, the receipt verifier); answers are built from catalog.txt.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

/**
 * One small HTTP server for every endpoint the app calls. Start: {@code java -cp <classes> server.StandInServer 8765
 * [catalog]} and run the app with {@code -Dweezer.server=http://127.0.0.1:8765}; a test calls {@link #start(int)}.
 * The host of each request is gone once the app rewrites it, so endpoints are told apart by path (and, for the two
 * youtubei clients, by the clientName in the request body).
 */
public final class StandInServer {

    static final String SEARCH_PARAMS_SONGS = "songs", SEARCH_PARAMS_VIDEOS = "videos", SEARCH_PARAMS_ALBUMS = "albums",
            SEARCH_PARAMS_ARTISTS = "artists", SEARCH_PARAMS_PLAYLISTS = "playlists";
    static final int HOME_PAGE_SIZE = 2, PLAYLIST_PAGE_SIZE = 25, SEARCH_PAGE_SIZE = 4, AUDIO_SECONDS = 8, AUDIO_RATE = 8000;

    // ---- catalog ----
    static final class Artist { String id, name, description; }
    static final class Album { String id, title, artistId, year, params; }
    static final class Song { String id, title, artistId, albumId, videoType; int seconds; long views; }
    static final class Playlist { String id, title, author; List<String> songIds; }
    static final class Shelf { String title, strapline, kind; List<String> ids; }
    static final class Geo { String address, code, name, code3, publicIp; }

    final Map<String, Artist> artists = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, Song> songs = new LinkedHashMap<>();
    final Map<String, Playlist> playlists = new LinkedHashMap<>();
    final List<Shelf> shelves = new ArrayList<>();
    final List<Geo> geos = new ArrayList<>();
    final Map<String, String> clocks = new LinkedHashMap<>();

    /** Session events accepted since start. */
    public final AtomicInteger sessionEvents = new AtomicInteger();
    /** Receipts sent to the verifier since start (all refused). */
    public final AtomicInteger receiptsRefused = new AtomicInteger();

    private HttpServer http;

    public StandInServer(List<String> catalogLines) {
        for (String raw : catalogLines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "artist": { Artist a = new Artist(); a.id = f[1]; a.name = f[2]; a.description = f[3]; artists.put(a.id, a); break; }
                case "album": { Album a = new Album(); a.id = f[1]; a.title = f[2]; a.artistId = f[3]; a.year = f[4]; a.params = f[5]; albums.put(a.id, a); break; }
                case "song": {
                    Song s = new Song(); s.id = f[1]; s.title = f[2]; s.artistId = f[3]; s.albumId = f[4];
                    s.seconds = Integer.parseInt(f[5]); s.videoType = f[6]; s.views = Long.parseLong(f[7]); songs.put(s.id, s); break;
                }
                case "playlist": { Playlist p = new Playlist(); p.id = f[1]; p.title = f[2]; p.author = f[3]; p.songIds = Arrays.asList(f[4].split(",")); playlists.put(p.id, p); break; }
                case "shelf": { Shelf s = new Shelf(); s.title = f[1]; s.strapline = f[2]; s.kind = f[3]; s.ids = Arrays.asList(f[4].split(",")); shelves.add(s); break; }
                case "geo": { Geo g = new Geo(); g.address = f[1]; g.code = f[2]; g.name = f[3]; g.code3 = f[4]; g.publicIp = f[5]; geos.add(g); break; }
                case "clock": clocks.put(f[1], f[2]); break;
                default: throw new IllegalArgumentException("catalog: unknown record " + f[0]);
            }
        }
    }

    /** Reads the catalog from -Dweezer.catalog, the class path (server/catalog.txt) or stubs/server/catalog.txt. */
    public static List<String> loadCatalog(String path) throws IOException {
        if (path == null) path = System.getProperty("weezer.catalog");
        if (path != null) return Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/catalog.txt")) {
            if (in != null) return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"));
        }
        for (String p : new String[]{"stubs/server/catalog.txt", "../stubs/server/catalog.txt", "/work/main/stubs/server/catalog.txt"}) {
            Path file = Paths.get(p);
            if (Files.isRegularFile(file)) return Files.readAllLines(file, StandardCharsets.UTF_8);
        }
        throw new IOException("catalog.txt not found; pass its path or set -Dweezer.catalog");
    }

    /** Starts a server on the port (0 picks a free one) with the shipped catalog; returns it running. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(loadCatalog(null));
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StandInServer server = new StandInServer(loadCatalog(args.length > 1 ? args[1] : null));
        server.listen(port);
        System.out.println("stand-in server on " + server.baseUrl() + "  (run the app with -Dweezer.server=" + server.baseUrl() + ")");
    }

    public void listen(int port) throws IOException {
        // Binds only the loopback address and serves plain HTTP, where the services it answers for
        // use HTTPS.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    // ---- dispatch ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] bodyBytes = ex.getRequestBody().readAllBytes();
            // The services link thumbnails and streams on other hosts; here every link points back
            // at this server through the request's Host header.
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
            String bodyText = new String(bodyBytes, StandardCharsets.UTF_8).trim();
            // Session events carry the app's own payload; only youtubei and the verifier send a JSON object.
            Req r = new Req(base, query, bodyText.startsWith("{") ? asMap(new Json(bodyText).value()) : new LinkedHashMap<>());
            String remote = ex.getRemoteAddress().getAddress().getHostAddress();
            switch (path) {
                case "/youtubei/v1/search": json(ex, 200, search(r)); return;
                case "/youtubei/v1/browse": {
                    Object answer = browse(r);
                    if (answer == null) json(ex, 404, error(404, "unknown browseId")); else json(ex, 200, answer);
                    return;
                }
                case "/youtubei/v1/next": {
                    Object answer = next(r);
                    if (answer == null) json(ex, 404, error(404, "unknown videoId")); else json(ex, 200, answer);
                    return;
                }
                case "/youtubei/v1/player": json(ex, 200, player(r)); return;
                case "/complete/search": text(ex, 200, "text/javascript; charset=utf-8", suggestions(query)); return;
                case "/json": json(ex, 200, geoIpinfo(remote)); return;
                case "/": json(ex, 200, geoInfoip(remote)); return;
                case "/geoip/": case "/geoip": json(ex, 200, geoSeeip(remote)); return;
                case "/asphalt/flunk/proof": text(ex, 200, "text/plain; charset=utf-8", clock(remote)); return;
                case "/heaven/hayfield/dutton/crump": {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("code", 0);
                    m.put("accepted", sessionEvents.incrementAndGet());
                    m.put("bytes", bodyBytes.length);
                    json(ex, 200, m);
                    return;
                }
                case "/v1/google-play/receipt-verifier": {
                    receiptsRefused.incrementAndGet();
                    Map<String, Object> entity = new LinkedHashMap<>();
                    entity.put("ok", false);
                    entity.put("product_id", r.body.get("product_id"));
                    entity.put("reason", "receipt not recognised");
                    json(ex, 200, obj("entity", entity));
                    return;
                }
                default:
                    if (path.startsWith("/thumb/")) { bytes(ex, 200, "image/png", png(path.substring(7))); return; }
                    if (path.startsWith("/audio/") && path.endsWith(".wav")) {
                        Song s = songs.get(path.substring(7, path.length() - 4));
                        if (s == null) { json(ex, 404, error(404, "unknown audio")); return; }
                        bytes(ex, 200, "audio/wav", wav(s));
                        return;
                    }
                    json(ex, 404, error(404, "no such endpoint: " + path));
            }
        } catch (RuntimeException e) {
            json(ex, 400, error(400, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    static final class Req {
        final String base; final Map<String, String> query; final Map<String, Object> body;
        Req(String base, Map<String, String> query, Map<String, Object> body) { this.base = base; this.query = query; this.body = body; }
        String str(String key) { Object v = body.get(key); return v instanceof String ? (String) v : null; }
        String clientName() {
            Object client = path(body, "context", "client", "clientName");
            return client instanceof String ? (String) client : "";
        }
    }

    // ---- search ----
    Object search(Req r) {
        String q = r.str("query") == null ? "" : r.str("query");
        String filter = r.str("params");
        String needle = q.toLowerCase(Locale.ROOT).trim();
        List<Song> songHits = new ArrayList<>(), videoHits = new ArrayList<>();
        for (Song s : songs.values()) {
            if (matches(needle, s.title, artists.get(s.artistId).name, albums.get(s.albumId).title)) {
                (s.videoType.equals("OMV") ? videoHits : songHits).add(s);
            }
        }
        List<Album> albumHits = new ArrayList<>();
        for (Album a : albums.values()) if (matches(needle, a.title, artists.get(a.artistId).name)) albumHits.add(a);
        List<Artist> artistHits = new ArrayList<>();
        for (Artist a : artists.values()) if (matches(needle, a.name)) artistHits.add(a);
        List<Playlist> playlistHits = new ArrayList<>();
        for (Playlist p : playlists.values()) if (matches(needle, p.title, p.author)) playlistHits.add(p);

        if ("WEB".equals(r.clientName())) return webSearch(r, q, songHits, videoHits);

        List<Object> sections = new ArrayList<>();
        if (filter == null || filter.isEmpty()) {
            Object card = topResultCard(r, artistHits, songHits, videoHits, playlistHits);
            if (card != null) sections.add(card);
            sections.add(searchShelf(r, "Songs", q, SEARCH_PARAMS_SONGS, songItems(r, songHits, true)));
            sections.add(searchShelf(r, "Videos", q, SEARCH_PARAMS_VIDEOS, songItems(r, videoHits, true)));
            sections.add(searchShelf(r, "Albums", q, SEARCH_PARAMS_ALBUMS, albumItems(r, albumHits)));
            sections.add(searchShelf(r, "Artists", q, SEARCH_PARAMS_ARTISTS, artistItems(r, artistHits)));
            sections.add(searchShelf(r, "Community playlists", q, SEARCH_PARAMS_PLAYLISTS, playlistItems(r, playlistHits)));
            // As the service's answer does, it ends with two more shelves (the app's parser skips the last two):
            // the playlists that feature a song hit, and the artists' profiles. They have no "Show all".
            List<Playlist> featuredHits = new ArrayList<>();
            for (Playlist p : playlists.values()) {
                for (String id : p.songIds) {
                    if (songHits.contains(songs.get(id)) || videoHits.contains(songs.get(id))) { featuredHits.add(p); break; }
                }
            }
            sections.add(searchShelf(r, "Featured playlists", q, null, playlistItems(r, featuredHits)));
            sections.add(searchShelf(r, "Profiles", q, null, artistItems(r, artistHits)));
        } else {
            List<Object> items;
            String title;
            switch (filter) {
                case SEARCH_PARAMS_VIDEOS: title = "Videos"; items = songItems(r, videoHits, true); break;
                case SEARCH_PARAMS_ALBUMS: title = "Albums"; items = albumItems(r, albumHits); break;
                case SEARCH_PARAMS_ARTISTS: title = "Artists"; items = artistItems(r, artistHits); break;
                case SEARCH_PARAMS_PLAYLISTS: title = "Community playlists"; items = playlistItems(r, playlistHits); break;
                default: title = "Songs"; items = songItems(r, songHits, true);
            }
            // A filtered search ("Show all") is paged: the continuation token is the offset of the next page.
            String token = r.query.get("continuation");
            int from = token != null && token.startsWith("sr:") ? Integer.parseInt(token.substring(3)) : 0;
            int to = Math.min(items.size(), from + SEARCH_PAGE_SIZE);
            Map<String, Object> shelf = new LinkedHashMap<>();
            shelf.put("title", runs(title));
            shelf.put("contents", new ArrayList<>(items.subList(Math.min(from, to), to)));
            if (to < items.size()) {
                shelf.put("continuations", list(obj("nextContinuationData", obj("continuation", "sr:" + to))));
            }
            if (token != null) {
                return obj("continuationContents", obj("musicShelfContinuation", shelf));
            }
            sections.add(obj("musicShelfRenderer", shelf));
        }
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("title", "YT Music");
        tab.put("selected", true);
        tab.put("content", obj("sectionListRenderer", obj("contents", sections)));
        return obj("contents", obj("tabbedSearchResultsRenderer", obj("tabs", list(obj("tabRenderer", tab)))));
    }

    static boolean matches(String needle, String... fields) {
        if (needle.isEmpty()) return true;
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(needle)) return true;
        return false;
    }

    Object searchShelf(Req r, String title, String q, String params, List<Object> items) {
        Map<String, Object> shelf = new LinkedHashMap<>();
        shelf.put("title", runs(title));
        shelf.put("contents", items);
        if (items.size() > 1 && params != null) {
            Map<String, Object> search = new LinkedHashMap<>();
            search.put("query", q);
            search.put("params", params);
            shelf.put("bottomEndpoint", obj("searchEndpoint", search));
            shelf.put("bottomText", runs("Show all"));
        }
        return obj("musicShelfRenderer", shelf);
    }

    Object topResultCard(Req r, List<Artist> artistHits, List<Song> songHits, List<Song> videoHits, List<Playlist> playlistHits) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("header", obj("musicCardShelfHeaderBasicRenderer", obj("title", runs("Top result"))));
        if (!artistHits.isEmpty()) {
            Artist a = artistHits.get(0);
            card.put("thumbnail", musicThumb(r, a.id));
            card.put("title", obj("runs", list(run(a.name, browseEndpoint(a.id, null, "MUSIC_PAGE_TYPE_ARTIST")))));
            card.put("subtitle", obj("runs", list(run("Artist", null), run(" • ", null), run(countSongs(a.id) + " songs", null))));
            return obj("musicCardShelfRenderer", card);
        }
        Song s = !songHits.isEmpty() ? songHits.get(0) : !videoHits.isEmpty() ? videoHits.get(0) : null;
        if (s == null && !playlistHits.isEmpty()) {
            Playlist p = playlistHits.get(0);
            card.put("thumbnail", musicThumb(r, p.id));
            card.put("title", obj("runs", list(run(p.title, browseEndpoint(p.id, null, "MUSIC_PAGE_TYPE_PLAYLIST")))));
            card.put("subtitle", obj("runs", list(run("Playlist", null), run(" • ", null), run(p.author, null))));
            return obj("musicCardShelfRenderer", card);
        }
        if (s == null) return null;
        card.put("thumbnail", musicThumb(r, s.id));
        card.put("title", obj("runs", list(run(s.title, watchEndpoint(s, null, null)))));
        card.put("subtitle", obj("runs", songByline(s, s.videoType.equals("OMV") ? "Video" : "Song")));
        return obj("musicCardShelfRenderer", card);
    }

    int countSongs(String artistId) { int n = 0; for (Song s : songs.values()) if (s.artistId.equals(artistId)) n++; return n; }

    /** The WEB client's search (www.youtube.com): video results only. */
    Object webSearch(Req r, String q, List<Song> songHits, List<Song> videoHits) {
        List<Object> items = new ArrayList<>();
        List<Song> all = new ArrayList<>(songHits);
        all.addAll(videoHits);
        for (Song s : all) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("videoId", s.id);
            v.put("thumbnail", obj("thumbnails", thumbs(r, s.id)));
            v.put("title", runs(s.title));
            v.put("ownerText", obj("runs", list(run(artists.get(s.artistId).name, browseEndpoint(s.artistId, null, null)))));
            v.put("lengthText", obj("simpleText", clock(s.seconds)));
            v.put("viewCountText", obj("simpleText", s.views + " views"));
            items.add(obj("videoRenderer", v));
        }
        Object section = obj("itemSectionRenderer", obj("contents", items));
        return obj("contents", obj("twoColumnSearchResultsRenderer", obj("primaryContents",
                obj("sectionListRenderer", obj("contents", list(section))))));
    }

    // ---- renderers ----
    List<Object> thumbs(Req r, String id) {
        return list(thumb(r, id, 60), thumb(r, id, 226), thumb(r, id, 544));
    }

    Object thumb(Req r, String id, int size) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("url", r.base + "/thumb/" + id + ".png?s=" + size);
        t.put("width", size);
        t.put("height", size);
        return t;
    }

    Object musicThumb(Req r, String id) {
        return obj("musicThumbnailRenderer", obj("thumbnail", obj("thumbnails", thumbs(r, id))));
    }

    static Map<String, Object> run(String text, Object endpoint) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", text);
        if (endpoint != null) m.put("navigationEndpoint", endpoint);
        return m;
    }

    static Object runs(String text) { return obj("runs", list(run(text, null))); }

    static Object browseEndpoint(String browseId, String params, String pageType) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("browseId", browseId);
        if (params != null) b.put("params", params);
        if (pageType != null) {
            b.put("browseEndpointContextSupportedConfigs", obj("browseEndpointContextMusicConfig", obj("pageType", pageType)));
        }
        return obj("browseEndpoint", b);
    }

    static Object watchEndpoint(Song s, String playlistId, String params) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("videoId", s.id);
        if (playlistId != null) w.put("playlistId", playlistId);
        if (params != null) w.put("params", params);
        w.put("watchEndpointMusicSupportedConfigs", obj("watchEndpointMusicConfig", obj("musicVideoType", "MUSIC_VIDEO_TYPE_" + s.videoType)));
        return obj("watchEndpoint", w);
    }

    static Object flexColumn(List<Object> runs) {
        return obj("musicResponsiveListItemFlexColumnRenderer", obj("text", obj("runs", runs)));
    }

    List<Object> songByline(Song s, String label) {
        Artist a = artists.get(s.artistId);
        Album al = albums.get(s.albumId);
        List<Object> out = new ArrayList<>();
        if (label != null) { out.add(run(label, null)); out.add(run(" • ", null)); }
        out.add(run(a.name, browseEndpoint(a.id, null, "MUSIC_PAGE_TYPE_ARTIST")));
        out.add(run(" • ", null));
        if (s.videoType.equals("OMV")) {
            out.add(run(views(s.views), null));
        } else {
            out.add(run(al.title, browseEndpoint(al.id, al.params, "MUSIC_PAGE_TYPE_ALBUM")));
        }
        out.add(run(" • ", null));
        out.add(run(clock(s.seconds), null));
        return out;
    }

    List<Object> songItems(Req r, List<Song> list, boolean withLabel) {
        List<Object> out = new ArrayList<>();
        for (Song s : list) out.add(obj("musicResponsiveListItemRenderer", songItem(r, s, withLabel ? (s.videoType.equals("OMV") ? "Video" : "Song") : null)));
        return out;
    }

    Map<String, Object> songItem(Req r, Song s, String label) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("thumbnail", musicThumb(r, s.id));
        item.put("flexColumns", list(flexColumn(list(run(s.title, watchEndpoint(s, null, null)))), flexColumn(songByline(s, label))));
        item.put("playlistItemData", obj("videoId", s.id));
        item.put("fixedColumns", list(obj("musicResponsiveListItemFixedColumnRenderer", obj("text", runs(clock(s.seconds))))));
        return item;
    }

    List<Object> albumItems(Req r, List<Album> list) {
        List<Object> out = new ArrayList<>();
        for (Album a : list) {
            Artist ar = artists.get(a.artistId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("thumbnail", musicThumb(r, a.id));
            item.put("navigationEndpoint", browseEndpoint(a.id, a.params, "MUSIC_PAGE_TYPE_ALBUM"));
            item.put("flexColumns", list(flexColumn(list(run(a.title, null))), flexColumn(list(run("Album", null), run(" • ", null),
                    run(ar.name, browseEndpoint(ar.id, null, "MUSIC_PAGE_TYPE_ARTIST")), run(" • ", null), run(a.year, null)))));
            out.add(obj("musicResponsiveListItemRenderer", item));
        }
        return out;
    }

    List<Object> artistItems(Req r, List<Artist> list) {
        List<Object> out = new ArrayList<>();
        for (Artist a : list) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("thumbnail", musicThumb(r, a.id));
            item.put("navigationEndpoint", browseEndpoint(a.id, null, "MUSIC_PAGE_TYPE_ARTIST"));
            item.put("flexColumns", list(flexColumn(list(run(a.name, null))), flexColumn(list(run("Artist", null), run(" • ", null), run(countSongs(a.id) + " songs", null)))));
            out.add(obj("musicResponsiveListItemRenderer", item));
        }
        return out;
    }

    List<Object> playlistItems(Req r, List<Playlist> list) {
        List<Object> out = new ArrayList<>();
        for (Playlist p : list) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("thumbnail", musicThumb(r, p.id));
            item.put("navigationEndpoint", browseEndpoint(p.id, null, "MUSIC_PAGE_TYPE_PLAYLIST"));
            item.put("flexColumns", list(flexColumn(list(run(p.title, null))), flexColumn(list(run("Playlist", null), run(" • ", null), run(p.author, null), run(" • ", null), run(p.songIds.size() + " songs", null)))));
            out.add(obj("musicResponsiveListItemRenderer", item));
        }
        return out;
    }

    /** A card of a carousel (musicTwoRowItemRenderer) for a song, album, playlist or artist id. */
    Object twoRowItem(Req r, String id) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("thumbnailRenderer", musicThumb(r, id));
        if (songs.containsKey(id)) {
            Song s = songs.get(id);
            item.put("title", runs(s.title));
            item.put("subtitle", obj("runs", songByline(s, s.videoType.equals("OMV") ? "Video" : "Song")));
            item.put("navigationEndpoint", watchEndpoint(s, null, null));
        } else if (albums.containsKey(id)) {
            Album a = albums.get(id);
            Artist ar = artists.get(a.artistId);
            item.put("title", runs(a.title));
            item.put("subtitle", obj("runs", list(run("Album", null), run(" • ", null), run(ar.name, browseEndpoint(ar.id, null, "MUSIC_PAGE_TYPE_ARTIST")), run(" • ", null), run(a.year, null))));
            item.put("navigationEndpoint", browseEndpoint(a.id, a.params, "MUSIC_PAGE_TYPE_ALBUM"));
        } else if (playlists.containsKey(id)) {
            Playlist p = playlists.get(id);
            item.put("title", runs(p.title));
            item.put("subtitle", obj("runs", list(run("Playlist", null), run(" • ", null), run(p.author, null), run(" • ", null), run(p.songIds.size() + " songs", null))));
            item.put("navigationEndpoint", browseEndpoint(p.id, null, "MUSIC_PAGE_TYPE_PLAYLIST"));
        } else if (artists.containsKey(id)) {
            Artist a = artists.get(id);
            item.put("title", runs(a.name));
            item.put("subtitle", obj("runs", list(run(countSongs(a.id) + " songs", null))));
            item.put("navigationEndpoint", browseEndpoint(a.id, null, "MUSIC_PAGE_TYPE_ARTIST"));
        } else {
            throw new IllegalStateException("catalog: unknown id " + id);
        }
        return obj("musicTwoRowItemRenderer", item);
    }

    Object carousel(Req r, String title, String strapline, List<String> ids, Object moreEndpoint, boolean listRows) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("title", runs(title));
        if (strapline != null && !strapline.isEmpty()) header.put("strapline", runs(strapline));
        if (moreEndpoint != null) {
            Map<String, Object> button = new LinkedHashMap<>();
            button.put("text", runs("More"));
            button.put("navigationEndpoint", moreEndpoint);
            header.put("moreContentButton", obj("buttonRenderer", button));
        }
        Map<String, Object> shelf = new LinkedHashMap<>();
        shelf.put("header", obj("musicCarouselShelfBasicHeaderRenderer", header));
        List<Object> contents = new ArrayList<>();
        for (String id : ids) {
            if (listRows && songs.containsKey(id)) contents.add(obj("musicResponsiveListItemRenderer", songItem(r, songs.get(id), null)));
            else contents.add(twoRowItem(r, id));
        }
        if (listRows) shelf.put("numItemsPerColumn", "4");
        shelf.put("contents", contents);
        return obj("musicCarouselShelfRenderer", shelf);
    }

    // ---- browse ----
    Object browse(Req r) {
        String continuation = r.query.containsKey("continuation") ? r.query.get("continuation") : r.query.get("ctoken");
        if (continuation == null) continuation = r.str("continuation");
        if (continuation != null && !continuation.isEmpty()) return browseContinuation(r, continuation);
        String id = r.str("browseId");
        if (id == null) return null;
        if (id.equals("FEmusic_home")) return home(r, 0, false);
        if (artists.containsKey(id)) return artistPage(r, artists.get(id));
        if (albums.containsKey(id)) return albumPage(r, albums.get(id));
        if (id.startsWith("MPTRt_") && songs.containsKey(id.substring(6))) return related(r, songs.get(id.substring(6)));
        Playlist p = playlists.get(id.startsWith("VL") ? id : "VL" + id);
        if (p != null) return "WEB".equals(r.clientName()) ? webPlaylistPage(r, p, 0, false) : playlistPage(r, p, 0, false);
        if (id.startsWith("VLPLsongs_") && artists.containsKey(id.substring(10))) return playlistPage(r, artistSongs(artists.get(id.substring(10))), 0, false);
        return null;
    }

    Playlist artistSongs(Artist a) {
        Playlist p = new Playlist();
        p.id = "VLPLsongs_" + a.id;
        p.title = a.name + ": songs";
        p.author = a.name;
        p.songIds = new ArrayList<>();
        for (Song s : songs.values()) if (s.artistId.equals(a.id)) p.songIds.add(s.id);
        return p;
    }

    Object browseContinuation(Req r, String token) {
        String[] t = token.split(":");
        if (t[0].equals("home") && t.length == 2) return home(r, Integer.parseInt(t[1]), true);
        if (t[0].equals("pl") && t.length == 3) {
            Playlist p = playlists.get(t[1]);
            if (p == null && t[1].startsWith("VLPLsongs_") && artists.containsKey(t[1].substring(10))) p = artistSongs(artists.get(t[1].substring(10)));
            if (p != null) {
                return "WEB".equals(r.clientName()) ? webPlaylistPage(r, p, Integer.parseInt(t[2]), true) : playlistPage(r, p, Integer.parseInt(t[2]), true);
            }
        }
        return null;
    }

    Object home(Req r, int from, boolean continuation) {
        List<Object> contents = new ArrayList<>();
        int to = Math.min(shelves.size(), from + HOME_PAGE_SIZE);
        for (int i = from; i < to; i++) {
            Shelf s = shelves.get(i);
            contents.add(carousel(r, s.title, s.strapline, s.ids, null, s.kind.equals("songs") && i == 0));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("contents", contents);
        if (to < shelves.size()) {
            list.put("continuations", list(obj("nextContinuationData", obj("continuation", "home:" + to))));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("responseContext", obj("visitorData", visitorData(r)));
        if (continuation) {
            out.put("continuationContents", obj("sectionListContinuation", list));
        } else {
            out.put("contents", obj("singleColumnBrowseResultsRenderer", obj("tabs", list(obj("tabRenderer",
                    obj("content", obj("sectionListRenderer", list)))))));
        }
        return out;
    }

    /** A visitor id made from the client's context, so it is stable per client. */
    static String visitorData(Req r) {
        // The service issues each visitor its own id; here clients sending the same hl and gl get
        // the same value, as it is only a CRC32 of the two.
        CRC32 crc = new CRC32();
        crc.update(String.valueOf(path(r.body, "context", "client", "hl")).getBytes(StandardCharsets.UTF_8));
        crc.update(String.valueOf(path(r.body, "context", "client", "gl")).getBytes(StandardCharsets.UTF_8));
        return "StandIn" + Long.toHexString(crc.getValue());
    }

    Object artistPage(Req r, Artist a) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("title", runs(a.name));
        header.put("description", runs(a.description));
        header.put("thumbnail", musicThumb(r, a.id));
        List<Object> sections = new ArrayList<>();
        List<Song> own = new ArrayList<>();
        for (Song s : songs.values()) if (s.artistId.equals(a.id)) own.add(s);
        Map<String, Object> songShelf = new LinkedHashMap<>();
        songShelf.put("title", runs("Songs"));
        songShelf.put("contents", songItems(r, own, false));
        songShelf.put("bottomEndpoint", browseEndpoint("VLPLsongs_" + a.id, null, "MUSIC_PAGE_TYPE_PLAYLIST"));
        songShelf.put("bottomText", runs("Show all"));
        sections.add(obj("musicShelfRenderer", songShelf));
        List<String> albumIds = new ArrayList<>();
        for (Album al : albums.values()) if (al.artistId.equals(a.id)) albumIds.add(al.id);
        if (!albumIds.isEmpty()) sections.add(carousel(r, "Albums", null, albumIds, null, false));
        List<String> videoIds = new ArrayList<>();
        for (Song s : own) if (s.videoType.equals("OMV")) videoIds.add(s.id);
        if (!videoIds.isEmpty()) sections.add(carousel(r, "Videos", null, videoIds, null, false));
        List<String> playlistIds = new ArrayList<>();
        for (Playlist p : playlists.values()) for (String id : p.songIds) if (own.contains(songs.get(id)) && !playlistIds.contains(p.id)) playlistIds.add(p.id);
        if (!playlistIds.isEmpty()) sections.add(carousel(r, "Featured on", null, playlistIds, null, false));
        Map<String, Object> about = new LinkedHashMap<>();
        about.put("header", runs("About"));
        about.put("description", runs(a.description));
        sections.add(obj("musicDescriptionShelfRenderer", about));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("header", obj("musicImmersiveHeaderRenderer", header));
        out.put("contents", obj("singleColumnBrowseResultsRenderer", obj("tabs", list(obj("tabRenderer",
                obj("content", obj("sectionListRenderer", obj("contents", sections))))))));
        return out;
    }

    Object albumPage(Req r, Album a) {
        Artist ar = artists.get(a.artistId);
        List<Song> tracks = new ArrayList<>();
        int total = 0;
        for (Song s : songs.values()) if (s.albumId.equals(a.id)) { tracks.add(s); total += s.seconds; }
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("title", runs(a.title));
        header.put("subtitle", obj("runs", list(run("Album", null), run(" • ", null), run(a.year, null))));
        header.put("straplineTextOne", obj("runs", list(run(ar.name, browseEndpoint(ar.id, null, "MUSIC_PAGE_TYPE_ARTIST")))));
        header.put("secondSubtitle", obj("runs", list(run(tracks.size() + " songs", null), run(" • ", null), run((total / 60) + " minutes", null))));
        header.put("thumbnail", musicThumb(r, a.id));
        List<Object> rows = new ArrayList<>();
        for (Song s : tracks) {
            Map<String, Object> item = songItem(r, s, null);
            item.remove("thumbnail");
            rows.add(obj("musicResponsiveListItemRenderer", item));
        }
        Map<String, Object> two = new LinkedHashMap<>();
        two.put("tabs", list(obj("tabRenderer", obj("content", obj("sectionListRenderer",
                obj("contents", list(obj("musicResponsiveHeaderRenderer", header))))))));
        two.put("secondaryContents", obj("sectionListRenderer", obj("contents", list(obj("musicShelfRenderer", obj("contents", rows))))));
        return obj("contents", obj("twoColumnBrowseResultsRenderer", two));
    }

    Object playlistPage(Req r, Playlist p, int from, boolean continuation) {
        List<Object> rows = new ArrayList<>();
        int to = Math.min(p.songIds.size(), from + PLAYLIST_PAGE_SIZE);
        for (int i = from; i < to; i++) rows.add(obj("musicResponsiveListItemRenderer", songItem(r, songs.get(p.songIds.get(i)), null)));
        Map<String, Object> shelf = new LinkedHashMap<>();
        shelf.put("contents", rows);
        shelf.put("playlistId", p.id.substring(2));
        if (to < p.songIds.size()) shelf.put("continuations", list(obj("nextContinuationData", obj("continuation", "pl:" + p.id + ":" + to))));
        if (continuation) {
            // Older clients read musicShelfContinuation, newer ones musicPlaylistShelfContinuation: both are given.
            Map<String, Object> cont = new LinkedHashMap<>();
            cont.put("musicShelfContinuation", shelf);
            cont.put("musicPlaylistShelfContinuation", shelf);
            return obj("continuationContents", cont);
        }
        int total = 0;
        for (String id : p.songIds) total += songs.get(id).seconds;
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("title", runs(p.title));
        header.put("subtitle", obj("runs", list(run("Playlist", null), run(" • ", null), run(p.author, null))));
        header.put("secondSubtitle", obj("runs", list(run(p.songIds.size() + " songs", null), run(" • ", null), run((total / 60) + " minutes", null))));
        header.put("thumbnail", obj("croppedSquareThumbnailRenderer", obj("thumbnail", obj("thumbnails", thumbs(r, p.id)))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("header", obj("musicDetailHeaderRenderer", header));
        // The single-column layout (older clients) and the two-column one (newer clients) carry the same shelf.
        Map<String, Object> contents = new LinkedHashMap<>();
        contents.put("singleColumnBrowseResultsRenderer", obj("tabs", list(obj("tabRenderer",
                obj("content", obj("sectionListRenderer", obj("contents", list(obj("musicPlaylistShelfRenderer", shelf)))))))));
        Map<String, Object> two = new LinkedHashMap<>();
        two.put("tabs", list(obj("tabRenderer", obj("content", obj("sectionListRenderer",
                obj("contents", list(obj("musicResponsiveHeaderRenderer", header))))))));
        two.put("secondaryContents", obj("sectionListRenderer", obj("contents", list(obj("musicPlaylistShelfRenderer", shelf)))));
        contents.put("twoColumnBrowseResultsRenderer", two);
        out.put("contents", contents);
        return out;
    }

    /** A playlist as the YouTube (WEB) client gets it. */
    Object webPlaylistPage(Req r, Playlist p, int from, boolean continuation) {
        List<Object> rows = new ArrayList<>();
        int to = Math.min(p.songIds.size(), from + PLAYLIST_PAGE_SIZE);
        for (int i = from; i < to; i++) {
            Song s = songs.get(p.songIds.get(i));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("videoId", s.id);
            v.put("thumbnail", obj("thumbnails", thumbs(r, s.id)));
            v.put("title", runs(s.title));
            v.put("index", obj("simpleText", String.valueOf(i + 1)));
            v.put("shortBylineText", obj("runs", list(run(artists.get(s.artistId).name, browseEndpoint(s.artistId, null, null)))));
            v.put("lengthText", obj("simpleText", clock(s.seconds)));
            v.put("lengthSeconds", String.valueOf(s.seconds));
            rows.add(obj("playlistVideoRenderer", v));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("contents", rows);
        list.put("playlistId", p.id.substring(2));
        if (to < p.songIds.size()) list.put("continuations", list(obj("nextContinuationData", obj("continuation", "pl:" + p.id + ":" + to))));
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("playlistId", p.id.substring(2));
        header.put("title", obj("simpleText", p.title));
        header.put("ownerText", obj("runs", list(run(p.author, null))));
        header.put("descriptionText", obj("simpleText", p.songIds.size() + " songs picked by " + p.author));
        header.put("numVideosText", runs(p.songIds.size() + " videos"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("header", obj("playlistHeaderRenderer", header));
        if (continuation) {
            out.put("continuationContents", obj("playlistVideoListContinuation", list));
            return out;
        }
        out.put("contents", obj("twoColumnBrowseResultsRenderer", obj("tabs", list(obj("tabRenderer", obj("content",
                obj("sectionListRenderer", obj("contents", list(obj("itemSectionRenderer",
                        obj("contents", list(obj("playlistVideoListRenderer", list)))))))))))));
        return out;
    }

    /** The "related" tab of a song: songs of the same artist, then playlists holding the song or its artist. */
    Object related(Req r, Song s) {
        List<String> near = new ArrayList<>();
        for (Song o : songs.values()) if (o != s && o.artistId.equals(s.artistId)) near.add(o.id);
        for (Song o : songs.values()) if (o != s && !o.artistId.equals(s.artistId)) near.add(o.id);
        List<String> lists = new ArrayList<>();
        for (Playlist p : playlists.values()) if (p.songIds.contains(s.id)) lists.add(p.id);
        for (Playlist p : playlists.values()) if (!lists.contains(p.id)) lists.add(p.id);
        return obj("contents", obj("sectionListRenderer", obj("contents", list(
                carousel(r, "You might also like", null, near.subList(0, Math.min(6, near.size())), null, false),
                carousel(r, "Recommended playlists", null, lists, null, false)))));
    }

    // ---- next (queue) ----
    Object next(Req r) {
        String videoId = r.str("videoId");
        String playlistId = r.str("playlistId");
        Song seed = videoId == null ? null : songs.get(videoId);
        if (seed == null) {
            if (playlistId == null) return null;
            Playlist p = playlists.get("VL" + playlistId);
            if (p == null) return null;
            seed = songs.get(p.songIds.get(0));
        }
        String radioId = "RDAMVM" + seed.id;
        List<Song> queue = new ArrayList<>();
        queue.add(seed);
        if (playlistId != null && !playlistId.isEmpty()) {
            Playlist p = playlists.get("VL" + playlistId);
            if (p != null) {
                queue.clear();
                for (String id : p.songIds) queue.add(songs.get(id));
            } else {
                for (Song o : songs.values()) if (o != seed && o.artistId.equals(seed.artistId)) queue.add(o);
                for (Song o : songs.values()) if (o != seed && !o.artistId.equals(seed.artistId)) queue.add(o);
            }
        }
        String list = playlistId == null || playlistId.isEmpty() ? null : playlistId;
        List<Object> contents = new ArrayList<>();
        for (Song s : queue) {
            Artist a = artists.get(s.artistId);
            Album al = albums.get(s.albumId);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("title", runs(s.title));
            v.put("longBylineText", obj("runs", list(run(a.name, browseEndpoint(a.id, null, "MUSIC_PAGE_TYPE_ARTIST")), run(" • ", null),
                    run(al.title, browseEndpoint(al.id, al.params, "MUSIC_PAGE_TYPE_ALBUM")), run(" • ", null), run(albums.get(s.albumId).year, null))));
            v.put("shortBylineText", runs(a.name));
            v.put("thumbnail", obj("thumbnails", thumbs(r, s.id)));
            v.put("lengthText", runs(clock(s.seconds)));
            v.put("videoId", s.id);
            v.put("selected", s == seed);
            v.put("navigationEndpoint", watchEndpoint(s, list, null));
            contents.add(obj("playlistPanelVideoRenderer", v));
        }
        if (list == null) {
            Map<String, Object> wpe = new LinkedHashMap<>();
            wpe.put("playlistId", radioId);
            wpe.put("params", "wAEB");
            contents.add(obj("automixPreviewVideoRenderer", obj("content", obj("automixPlaylistVideoRenderer",
                    obj("navigationEndpoint", obj("watchPlaylistEndpoint", wpe))))));
        }
        Map<String, Object> panel = new LinkedHashMap<>();
        panel.put("title", list == null ? seed.title : "Mix – " + seed.title);
        panel.put("titleText", runs(list == null ? seed.title : "Mix – " + seed.title));
        panel.put("contents", contents);
        panel.put("playlistId", list == null ? radioId : list);
        if (list != null) panel.put("continuations", list(obj("nextRadioContinuationData", obj("continuation", "radio:" + seed.id + ":" + queue.size()))));
        Object queueTab = obj("tabRenderer", obj("content", obj("musicQueueRenderer", obj("content", obj("playlistPanelRenderer", panel)))));
        Map<String, Object> lyrics = new LinkedHashMap<>();
        lyrics.put("title", "Lyrics");
        lyrics.put("endpoint", browseEndpoint("MPLYt_" + seed.id, null, "MUSIC_PAGE_TYPE_TRACK_LYRICS"));
        Map<String, Object> relatedTab = new LinkedHashMap<>();
        relatedTab.put("title", "Related");
        relatedTab.put("endpoint", browseEndpoint("MPTRt_" + seed.id, null, "MUSIC_PAGE_TYPE_TRACK_RELATED"));
        return obj("contents", obj("singleColumnMusicWatchNextResultsRenderer", obj("tabbedRenderer", obj("watchNextTabbedResultsRenderer",
                obj("tabs", list(queueTab, obj("tabRenderer", lyrics), obj("tabRenderer", relatedTab)))))));
    }

    // ---- player ----
    Object player(Req r) {
        String videoId = r.str("videoId");
        Song s = videoId == null ? null : songs.get(videoId);
        Map<String, Object> out = new LinkedHashMap<>();
        if (s == null) {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", "ERROR");
            status.put("reason", "Video unavailable");
            out.put("playabilityStatus", status);
            return out;
        }
        out.put("playabilityStatus", obj("status", "OK"));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("videoId", s.id);
        details.put("title", s.title);
        // The service gives the video's own length; here every song plays as the same eight-second
        // tone, so the catalog's seconds are not used.
        details.put("lengthSeconds", String.valueOf(AUDIO_SECONDS));
        details.put("channelId", s.artistId);
        details.put("author", artists.get(s.artistId).name);
        details.put("viewCount", String.valueOf(s.views));
        details.put("thumbnail", obj("thumbnails", thumbs(r, s.id)));
        out.put("videoDetails", details);
        // Like the real stream addresses, the address carries its end of validity (unix seconds) as "expire".
        String url = r.base + "/audio/" + s.id + ".wav?expire=" + (System.currentTimeMillis() / 1000 + 21540);
        Map<String, Object> format = new LinkedHashMap<>();
        // On the service itag 140 is AAC audio in MP4; here it labels an 8-bit mono WAV.
        format.put("itag", 140);
        format.put("url", url);
        format.put("mimeType", "audio/wav");
        format.put("bitrate", AUDIO_RATE * 8);
        format.put("width", 0);
        format.put("height", 0);
        format.put("fps", 0);
        format.put("contentLength", String.valueOf(44 + AUDIO_RATE * AUDIO_SECONDS));
        format.put("approxDurationMs", String.valueOf(AUDIO_SECONDS * 1000));
        format.put("audioQuality", "AUDIO_QUALITY_LOW");
        format.put("audioSampleRate", String.valueOf(AUDIO_RATE));
        format.put("audioChannels", 1);
        Map<String, Object> streaming = new LinkedHashMap<>();
        streaming.put("expiresInSeconds", "21540");
        streaming.put("formats", list(format));
        streaming.put("adaptiveFormats", list(format));
        out.put("streamingData", streaming);
        return out;
    }

    /** Mono 8-bit PCM WAV: a short tone whose pitch comes from the song id. */
    static byte[] wav(Song s) {
        int n = AUDIO_RATE * AUDIO_SECONDS;
        double freq = 220 + Math.abs(s.id.hashCode() % 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, AUDIO_RATE, 4); le(out, AUDIO_RATE, 4); le(out, 1, 2); le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(128 + (int) Math.round(60 * Math.sin(2 * Math.PI * freq * i / AUDIO_RATE)));
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >>> (8 * i)) & 0xff);
    }

    /** A 1x1 PNG whose colour comes from the id. */
    static byte[] png(String name) {
        // The service sends each thumbnail at the size it lists; here the size is ignored and
        // every size is the same 1x1 image.
        int h = name.replaceAll("\\.png.*$", "").hashCode();
        byte[] raw = {0, (byte) (64 + (h & 0x7f)), (byte) (64 + ((h >> 8) & 0x7f)), (byte) (64 + ((h >> 16) & 0x7f))};
        java.util.zip.Deflater d = new java.util.zip.Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[64];
        int len = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        be(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        be(out, (int) crc.getValue());
    }

    static void be(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24); out.write((v >>> 16) & 0xff); out.write((v >>> 8) & 0xff); out.write(v & 0xff);
    }

    // ---- suggestions, geo, clock ----
    /** JSONP as the client=youtube&jsonp=JP endpoint answers: JP(["q",[["completion",0],...],{...}]). */
    String suggestions(Map<String, String> query) {
        String q = query.getOrDefault("q", "");
        String needle = q.toLowerCase(Locale.ROOT);
        List<String> names = new ArrayList<>();
        for (Song s : songs.values()) names.add(s.title);
        for (Artist a : artists.values()) names.add(a.name);
        for (Album a : albums.values()) names.add(a.title);
        for (Playlist p : playlists.values()) names.add(p.title);
        List<Object> hits = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String name : names) {
            String lower = name.toLowerCase(Locale.ROOT);
            boolean prefix = lower.startsWith(needle);
            for (String word : lower.split(" ")) prefix |= word.startsWith(needle);
            if (!needle.isEmpty() && prefix && !seen.contains(lower) && hits.size() < 10) {
                seen.add(lower);
                hits.add(list(lower, 0, list(512)));
            }
        }
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("k", 1);
        meta.put("q", Long.toHexString(q.hashCode() & 0xffffffffL));
        return "JP(" + write(list(q, hits, meta)) + ")";
    }

    Geo geo(String remote) {
        for (Geo g : geos) if (g.address.equals(remote)) return g;
        for (Geo g : geos) if (g.address.equals("*")) return g;
        throw new IllegalStateException("catalog has no geo record for " + remote);
    }

    Object geoIpinfo(String remote) {
        Geo g = geo(remote);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ip", g.publicIp);
        m.put("country", g.code);
        return m;
    }

    Object geoInfoip(String remote) {
        Geo g = geo(remote);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ip", g.publicIp);
        m.put("country_short", g.code);
        m.put("country_long", g.name);
        return m;
    }

    Object geoSeeip(String remote) {
        Geo g = geo(remote);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ip", g.publicIp);
        m.put("country_code", g.code);
        m.put("country_code3", g.code3);
        m.put("country", g.name);
        return m;
    }

    /** The clock value for the client's country (from its geo record), as the plain body "0" or "1". */
    String clock(String remote) {
        String country = geo(remote).code;
        String value = clocks.containsKey(country) ? clocks.get(country) : clocks.get("*");
        if (value == null) throw new IllegalStateException("catalog has no clock record for " + country);
        return String.valueOf(Integer.parseInt(value.trim()));
    }

    // ---- helpers ----
    static String clock(int seconds) { return (seconds / 60) + ":" + String.format("%02d", seconds % 60); }

    static String views(long v) {
        if (v >= 1_000_000) return String.format(Locale.ROOT, "%.1fM views", v / 1e6);
        if (v >= 1_000) return (v / 1000) + "K views";
        return v + " views";
    }

    static Map<String, Object> obj(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }

    static Object error(int code, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("code", code);
        e.put("message", message);
        return obj("error", e);
    }

    static Object path(Map<String, Object> m, String... keys) {
        Object cur = m;
        for (String k : keys) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<?, ?>) cur).get(k);
        }
        return cur;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("request body is not a JSON object");
        return (Map<String, Object>) o;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static void json(HttpExchange ex, int code, Object body) throws IOException {
        text(ex, code, "application/json; charset=utf-8", write(body));
    }

    static void text(HttpExchange ex, int code, String type, String body) throws IOException {
        bytes(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void bytes(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- minimal JSON writer and reader ----
    static String write(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
                }
            }
            sb.append('"');
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<?>) v) {
                if (!first) sb.append(',');
                first = false;
                write(sb, o);
            }
            sb.append(']');
        } else {
            sb.append(v);
        }
    }

    static final class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end of JSON");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws(); expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("bad JSON at " + i);
            String num = s.substring(start, i);
            return num.contains(".") || num.contains("e") || num.contains("E") ? (Object) Double.parseDouble(num) : (Object) Long.parseLong(num);
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            i++;
            return sb.toString();
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i);
            i++;
        }
    }
}
