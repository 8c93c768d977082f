/*
 * Carries only its kind. toString shows it, so new Mapper(0) prints "Mapper(0)", which is the text
 * that appears in log lines.
 */
package app.mapper;

/**
 * R8 lambda group used as the owner of MusicListCallable's playlist song-count steps (app.transform.Transformer
 * kinds 16 and 17 log it with their result). Kind 0: the local playlist song count.
 */
public final class Mapper {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Mapper(" + kind + ")";
    }
}
