/*
 * Holds a directory and creates it, with any missing parents, when constructed.
 */
package app.storage;

import java.io.File;

/** The directory an app component keeps its files (crash markers …) in. */
public final class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }
}
