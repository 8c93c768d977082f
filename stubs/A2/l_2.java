// Stand-in for an ad SDK's repackaged ExoPlayer 2 PMT reader (shrunk name A2.l_2) of one PID.
package A2;

public class l_2 implements i6.s_2 {
    public final i6.v_2 extractor;
    public final int pid;

    public l_2(i6.v_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void c(M6.w_2 timestampAdjuster, Y5.m_2 output, M2.I_2 idGenerator) {
    }

    @Override
    public void b(M6.r_2 sectionData) {
    }
}
