package app.async;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.Stack;

/**
 * R8-merged app class; kind picks the role. Kind 6 is a JSON body builder: the caller sets root (the document) and
 * stack (with root pushed), then beginObject / putJsonValue / endObject write into the container on top of the
 * stack, and secondary holds the document for the caller to send.
 */
public final class MultiBinding {

    public final int kind;
    public Object primary;
    public Object secondary;
    public Object root;
    public Object stack;

    public MultiBinding(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 12, a list binding (SectionFragment's page list): root is the list container and
     * secondary the RecyclerView in it (the container itself when it is one).
     */
    public static MultiBinding bindListView(android.view.View view) {
        android.view.View list = findRecycler(view);
        if (list == null) {
            throw new NullPointerException("Missing required view: a RecyclerView in ".concat(view.getResources().getResourceName(view.getId())));
        }
        MultiBinding binding = new MultiBinding(12, false);
        binding.root = view;
        binding.secondary = list;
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

    private Object top() {
        Stack s = (Stack) this.stack;
        if (s == null || s.isEmpty()) {
            throw new IllegalStateException("JSON builder has no open container");
        }
        return s.peek();
    }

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
        this.secondary = this.root;
    }

    /** Puts value under key in the open object (or appends it to the open array). */
    public final void putJsonValue(Object value, String key) {
        add(key, value);
    }

    /** Opens a new object under key and makes it the container written to. */
    public final void beginObject(String key) {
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
        s.pop();
        this.secondary = this.root;
    }
}
