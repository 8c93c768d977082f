// Stand-in for a Moloco SDK internal (shrunk name r8.H_2): the state a native-ad flow collector is built with.
package r8;

public class H_2 {
}
