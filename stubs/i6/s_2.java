// Stand-in for an ad SDK's repackaged ExoPlayer 2 SectionPayloadReader (shrunk name i6.s_2).
package i6;

public interface s_2 {
    void c(M6.w_2 timestampAdjuster, Y5.m_2 output, M2.I_2 idGenerator);

    void b(M6.r_2 sectionData);
}
