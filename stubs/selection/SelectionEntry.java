// Stand-in for a track-selection entry of the R8 group app.media.bundle.MediaHandler's kind 2 (library internal): the one value it wraps.
package selection;

public final class SelectionEntry {
    public final Object value;

    public SelectionEntry(Object value) {
        this.value = value;
    }
}
