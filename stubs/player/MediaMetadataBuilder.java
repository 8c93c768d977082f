// Stand-in for ExoPlayer 2's MediaMetadata.Builder (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

/**
 * ExoPlayer 2's MediaMetadata.Builder keeps these values private behind setter methods and a
 * build(); this stub has only public fields, with no setters and no build().
 */
public final class MediaMetadataBuilder {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public CharSequence writer;
    public CharSequence composer;
    public CharSequence conductor;
    public CharSequence genre;
    public CharSequence compilation;
    public CharSequence station;
    public Integer artworkDataType;
    public Integer trackNumber;
    public Integer totalTrackCount;
    public Integer folderType;
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay;
    public Integer releaseYear;
    public Integer releaseMonth;
    public Integer releaseDay;
    public Integer discNumber;
    public Integer totalDiscCount;
    public Integer mediaType;
    public Boolean isBrowsable;
    public Boolean isPlayable;
    public byte[] artworkData;
    public android.net.Uri artworkUri;
    public android.os.Bundle extras;
    public Rating userRating;
    public Rating overallRating;
}
