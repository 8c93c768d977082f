// Stand-in for the library-internal store TaskDispatcher's kind-7 constructor takes (only the type is named there).
package backing;

public class BackingStore {
}
