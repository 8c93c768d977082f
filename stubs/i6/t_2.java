// Stand-in for an ad SDK's repackaged ExoPlayer 2 SectionReader (shrunk name i6.t_2) over one payload reader.
package i6;

public class t_2 {
    public final s_2 reader;

    public t_2(s_2 reader) {
        this.reader = reader;
    }
}
