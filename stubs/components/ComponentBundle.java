// Stand-in for a Moloco SDK (ACM) internal: one bundle of component settings.
package components;

public class ComponentBundle {
}
