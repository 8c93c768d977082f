/*
 * Adapts two static checks on an AppConfigChecker into one Predicate, with the mode fixed at
 * construction choosing which check test() runs and how its argument is cast.
 */
package app.appconfig;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

public final class ConfigCheckPredicate implements Predicate {
    public final int mode;
    public final AppConfigChecker checker;

    public ConfigCheckPredicate(AppConfigChecker appConfigChecker, int i) {
        this.mode = i;
        this.checker = appConfigChecker;
    }

    @Override
    public final boolean test(Object obj) {
        // Mode 0 casts the argument to Class and calls AppConfigChecker.b; any other mode casts it
        // to String and calls a, so an argument of the other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return AppConfigChecker.b(this.checker, (Class) obj);
            default:
                return AppConfigChecker.a(this.checker, (String) obj);
        }
    }
}
