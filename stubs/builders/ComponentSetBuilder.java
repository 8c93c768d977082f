// Stand-in for a Moloco SDK (ACM) internal: the mutable builder whose entries a ComponentSet snapshots.
package builders;

public class ComponentSetBuilder {
    public Object firstEntry;
    public Object secondEntry;
    public Object thirdEntry;
    public Object fourthEntry;
    public Object firstBundle;
    public Object secondBundle;
    public Object services;
}
