// Stand-in for Firebase's com.google.firebase.components.Dependency (invented name components.DependencySpec): a required dependency on a class.
package components;

public final class DependencySpec {
    public final Class<?> type;
    public final boolean required;

    private DependencySpec(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static DependencySpec required(Class<?> type) {
        return new DependencySpec(type, true);
    }
}
