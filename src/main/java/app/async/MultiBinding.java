/*
 * One class serving several roles picked by kind: bindings for list panels and native ad rows, a
 * rename-sheet binding, a stream-lookup result callback that restarts caching, an AdMob
 * interstitial paid-event listener, and a JSON body builder. Each role keeps its objects in the
 * shared fields primary, secondary, root and stack. Only the methods of the matching role may be
 * called, because they cast those fields to that role's types. In the builder role a stack of open
 * containers tracks nesting: beginObject adds a new object to the current container and pushes it,
 * endObject pops, and every write points secondary back at root.
 */
package app.async;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.Stack;

/**
 * R8-merged app class; kind picks the role. Kind 6 is a JSON body builder: the caller sets root (the document) and
 * stack (with root pushed), then beginObject / putJsonValue / endObject write into the container on top of the
 * stack, and secondary holds the document for the caller to send.
 */
public final class MultiBinding implements app.callback.ResultCallback, com.google.android.gms.ads.OnPaidEventListener {

    public final int kind;
    public Object primary;
    public Object secondary;
    public Object root;
    public Object stack;

    /**
     * The boolean is not read. Every field other than kind stays null until the caller or a static
     * factory sets it.
     */
    public MultiBinding(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 5, the rename sheet's binding (MusicDialogs.showRenameDialog): root the sheet, primary the
     * save button (enabled only while the name is non-empty), secondary the name field. The close
     * and reset buttons are wired by the dialog itself.
     */
    public MultiBinding(Object root, Object closeButton, Object saveButton, Object editText, Object resetButton) {
        this.kind = 5;
        this.root = root;
        this.primary = saveButton;
        this.secondary = editText;
    }

    /**
     * Kind 18, DownloadService.startCache's stream lookup: primary the DownloadService, secondary the
     * track (MusicData). The fetched address is stored on the track and caching starts again.
     */
    public MultiBinding(int kind, Object owner, Object data) {
        // Any kind may be passed here, but onSuccess and onError assume the kind 18 layout of
        // primary and secondary.
        this.kind = kind;
        this.primary = owner;
        this.secondary = data;
    }

    @Override
    public final void onSuccess(Object result) {
        music.tzh.zzyy.weezer.bean.keep.MusicData track = (music.tzh.zzyy.weezer.bean.keep.MusicData) this.secondary;
        // When applyStream reports no usable stream, the failure goes to onError, which only logs,
        // so caching is not restarted for that track.
        if (!stream.StreamInfoCallback.applyStream(track, result)) {
            onError(new IllegalStateException("no stream for " + track.getId()));
            return;
        }
        ((music.tzh.zzyy.weezer.download.DownloadService) this.primary).startCache(track);
    }

    @Override
    public final void onError(Throwable error) {
        // Errors are only logged; the track and the service are left as they were.
        android.util.Log.e("download", "loadCacheStreamInfo failed", error);
    }

    /**
     * Kind 12, a list binding (SectionFragment's page list): root is the list container and
     * secondary the RecyclerView in it (the container itself when it is one).
     */
    public static MultiBinding bindListView(android.view.View view) {
        // The search is depth-first: the view itself counts, and otherwise the first RecyclerView
        // in child order is used.
        android.view.View list = findRecycler(view);
        if (list == null) {
            throw new NullPointerException("Missing required view: a RecyclerView in ".concat(view.getResources().getResourceName(view.getId())));
        }
        MultiBinding binding = new MultiBinding(12, false);
        binding.root = view;
        binding.secondary = list;
        return binding;
    }

    /**
     * Kind 12 as well, for a list panel whose container is shown and hidden (SearchFragment's suggestion panel,
     * PlaylistSongsFragment's list): primary and root the container, secondary the RecyclerView in it.
     */
    public static MultiBinding bind(android.view.View view) {
        // A failed lookup throws from bindListView before primary is assigned.
        MultiBinding binding = bindListView(view);
        binding.primary = view;
        return binding;
    }

    /**
     * Kind 13, the AdMob native template row of ads.callback.NativeAdAdapter and AdViewHandler:
     * primary and root the root LinearLayout, secondary its TemplateView.
     */
    public static MultiBinding inflateTemplateView(android.view.LayoutInflater inflater) {
        android.view.View root = inflater.inflate(music.tzh.zzyy.weezer.R.layout.ad_template_native, null, false);
        android.view.View template = root.findViewById(music.tzh.zzyy.weezer.R.id.ad_template_view);
        // Only the TemplateView is required; a layout without it throws with that id's resource
        // name in the message.
        if (template == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(music.tzh.zzyy.weezer.R.id.ad_template_view)));
        }
        MultiBinding binding = new MultiBinding(13, false);
        binding.root = root;
        binding.primary = root;
        binding.secondary = template;
        return binding;
    }

    /**
     * Kind 14, the TopOn native row of ads.callback.NativeAdAdapter and AdViewHandler: primary,
     * root and secondary are the root ATNativeView the ad is rendered into.
     */
    public static MultiBinding inflateNativeAdView(android.view.LayoutInflater inflater) {
        // Nothing inside the row is looked up, so this factory cannot fail on missing children;
        // all three fields share the one inflated root.
        android.view.View root = inflater.inflate(music.tzh.zzyy.weezer.R.layout.ad_topon_native, null, false);
        MultiBinding binding = new MultiBinding(14, false);
        binding.root = root;
        binding.primary = root;
        binding.secondary = root;
        return binding;
    }

    private static android.view.View findRecycler(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Every write goes through top(). Writing before the caller has set stack, or after the root
     * has been popped, therefore throws IllegalStateException instead of a NullPointerException or
     * EmptyStackException.
     */
    private Object top() {
        Stack s = (Stack) this.stack;
        if (s == null || s.isEmpty()) {
            throw new IllegalStateException("JSON builder has no open container");
        }
        return s.peek();
    }

    /**
     * Inside an object a key is required; inside an array the key is ignored. For example,
     * putJsonValue(v, "x") on an open array just appends v.
     */
    private void add(String key, Object value) {
        Object container = top();
        if (container instanceof JsonObject) {
            if (key == null) {
                throw new IllegalStateException("a value in an object needs a key");
            }
            ((JsonObject) container).put(key, value);
        } else if (container instanceof JsonArray) {
            ((JsonArray) container).add(value);
        } else {
            throw new IllegalStateException("not a JSON container: " + container);
        }
        // After every successful write, secondary points at the whole document rather than at the
        // nested container, so the caller always reads the complete body there.
        this.secondary = this.root;
    }

    /** Puts value under key in the open object (or appends it to the open array). */
    public final void putJsonValue(Object value, String key) {
        add(key, value);
    }

    /** Opens a new object under key and makes it the container written to. */
    public final void beginObject(String key) {
        // The new object is added to its parent before it is pushed, so it becomes a child of the
        // current container. For example, with root open, beginObject("a") then putJsonValue(1,
        // "b") gives {"a":{"b":1}}.
        JsonObject object = new JsonObject();
        add(key, object);
        ((Stack) this.stack).push(object);
    }

    /** Closes the open container (object or array); the root itself may be closed last. */
    public final void endObject() {
        Stack s = (Stack) this.stack;
        if (s == null || s.isEmpty()) {
            throw new IllegalStateException("endObject without an open container");
        }
        // The pop does not check which container is being closed, so callers must pair every
        // beginObject with one endObject; an extra call closes the root.
        s.pop();
        this.secondary = this.root;
    }

    /**
     * Kind 8 (premium2), ads.callback.InterstitialLoadCallback's AdMob interstitial: primary the load
     * callback, secondary the InterstitialAd. Revenue is reported only when the loaded adapter's
     * response info is available.
     */
    @Override
    public final void onPaidEvent(com.google.android.gms.ads.AdValue adValue) {
        if (adValue == null) {
            return;
        }
        com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd) this.secondary;
        android.util.Log.i("mixad", "admob onPaidEvent adValue.getValueMicros()= " + adValue.getValueMicros());
        // As in the native case, the value is passed as micros converted to a double without
        // scaling.
        com.google.android.gms.ads.AdapterResponseInfo info = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        if (info != null) {
            ((ads.callback.InterstitialLoadCallback) this.primary).callback.reportAdRevenue("admob", info.getAdSourceName(),
                    (double) adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), "interstitial", "24.4.0");
        }
    }
}
