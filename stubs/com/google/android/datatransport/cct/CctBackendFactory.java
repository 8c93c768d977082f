// Stand-in for data-transport's CctBackendFactory (Firebase transport is not on the class path): the backend factory
// type registered in the discovery service's metadata.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
