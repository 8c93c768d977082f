// Stand-in for data-transport's package-name provider (invented name packageinfo.PackageNameProvider): the app's package name.
package packageinfo;

import android.content.Context;

public class PackageNameProvider implements javax.inject.Provider<String> {
    private final Context context;

    public PackageNameProvider(Context context) {
        this.context = context;
    }

    @Override
    public String get() {
        return context.getPackageName();
    }
}
