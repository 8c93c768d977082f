// Stand-in for a Moloco SDK (ACM) internal: the immutable set of configured components a builder snapshots.
package components;

public class ComponentSet {
    public static final Object DEFAULT = new Object();

    public final entries.ComponentEntry first, second, third, fourth;
    public final ComponentBundle firstBundle, secondBundle;
    public final com.moloco.sdk.acm.services.d_2 services;

    public ComponentSet(entries.ComponentEntry first, entries.ComponentEntry second, entries.ComponentEntry third,
                        entries.ComponentEntry fourth, ComponentBundle firstBundle, ComponentBundle secondBundle,
                        com.moloco.sdk.acm.services.d_2 services) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstBundle = firstBundle;
        this.secondBundle = secondBundle;
        this.services = services;
    }
}
