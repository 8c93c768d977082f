/*
 * Mutable data holder filled field by field. It has no constructor logic, so any field stays null
 * until it is set.
 */
package app.model;

import java.util.List;

/**
 * One page of an online playlist: its header (title, subtitle, the header's extra line) on the first page, its
 * tracks (MusicData) in items, and the continuation token of the next page (null or empty on the last page).
 */
public final class PlaylistPage {
    public String title;
    public String subtitle;
    public String headerInfo;
    /**
     * A raw List, so readers cast its elements themselves.
     */
    public List items;
    public String continuation;
    /** The header's thumbnail (app.playlist.PlaySongCallback sets it as an imported playlist's cover). */
    public String coverUrl;
}
