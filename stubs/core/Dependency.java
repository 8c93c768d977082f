// Stand-in for the captured dependency of a library lambda in the R8 group app.media.bundle.MediaHandler (its constructor only stores the kind).
package core;

public final class Dependency {
}
