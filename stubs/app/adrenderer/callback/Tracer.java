// Stand-in for Firebase Crashlytics' worker-thread checks (invented name app.adrenderer.callback.Tracer); nothing is checked here.
package app.adrenderer.callback;

public final class Tracer {
    public static void begin() {
    }

    public static void end() {
    }
}
