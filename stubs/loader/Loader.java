// Stand-in for Glide's ModelLoader as app.async.ServiceBridge names it (invented name loader.Loader; the bridge's build methods do not match Glide's generic factory interfaces).
package loader;

public interface Loader {
}
