// Stand-in for an ad SDK's repackaged ExoPlayer 2 decoder score provider (shrunk name k6.u_2).
package k6;

public interface u_2<T> {
    int getScore(T t);
}
