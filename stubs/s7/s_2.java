// Stand-in for an internal of an ad SDK's bundled Volley (shrunk name s7.s_2): the optional task run after a response is delivered.
package s7;

public interface s_2 {
    void run();
}
