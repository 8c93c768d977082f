// Stand-in for a Moloco SDK (ACM) internal: one configured component entry.
package entries;

public class ComponentEntry {
}
