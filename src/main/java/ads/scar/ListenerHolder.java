/*
 * Base for the holders, giving BaseAdLoader2.load a slot for the caller's AdLoadListener.
 */
package ads.scar;

import scaradapter.AdLoadListener;

/**
 * @noinspection ALL
 */
public abstract class ListenerHolder {

    public AdLoadListener listener;
}
