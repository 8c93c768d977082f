// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (invented name extractors.VersionExtractor): reads a version from the app context.
package extractors;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
