// Stand-in for the Unity SCAR adapter's load listener (IScarLoadListener, invented name scaradapter.AdLoadListener): told when a SCAR ad has loaded.
package scaradapter;

public interface AdLoadListener {
    void onAdLoaded();
}
