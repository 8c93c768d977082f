// Stand-in for Coil's EventListener (invented name loader.LoadListener): only passed along with a request.
package loader;

public interface LoadListener {
}
