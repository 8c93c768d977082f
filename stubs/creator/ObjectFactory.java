// Stand-in for Gson's internal ObjectConstructor as TaskDispatcher's constructor lookup returns it (no member is called there).
package creator;

public interface ObjectFactory {
}
