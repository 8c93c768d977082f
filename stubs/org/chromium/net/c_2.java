// Stand-in for a Cronet internal (org.chromium.net, shrunk name c_2): supplies the FileChannel an upload reads from.
package org.chromium.net;

public interface c_2 {
    java.nio.channels.FileChannel a() throws java.io.IOException;
}
