/*
 * Names the item kinds; since ordinals are stored and compared as numbers, a new constant can only
 * go after folder.
 */
package media;

/**
 * Kind of a music item or section. Parcels store the ordinal and adapters branch on it (3 video row, 9 album card,
 * 1 and 5 open the sub-screen), so the order of the constants is fixed.
 */
public enum MusicType {
    none,
    audio,
    small_audio,
    video,
    artist,
    playlist,
    radio,
    big_radio,
    description,
    album,
    home_playlist,
    home_rank_top,
    import_youtube_playlist,
    youtube_playlist,
    folder
}
