// Stand-in for an ad SDK's repackaged ExoPlayer 2 Format (shrunk name S5.E_2): E is the sample MIME type.
package S5;

public class E_2 {
    public String E;
}
