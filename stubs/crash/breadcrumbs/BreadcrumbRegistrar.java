// Stand-in for Firebase Crashlytics internals: where the breadcrumb writer of the crash log is registered.
package crash.breadcrumbs;

import crash.core.BreadcrumbWriter;

public interface BreadcrumbRegistrar {
    void registerBreadcrumbWriter(BreadcrumbWriter writer);
}
