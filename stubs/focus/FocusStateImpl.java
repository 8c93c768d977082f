// Stand-in for Compose's focus state enum (invented name focus.FocusStateImpl), in its order: Active, ActiveParent, Captured, Deactivated, DeactivatedParent, Inactive.
package focus;

public enum FocusStateImpl { Active, ActiveParent, Captured, Deactivated, DeactivatedParent, Inactive }
