// Stand-in for a Smaato native ad lambda (invented name callbacks.RendererCallback): kind 3 destroys the renderer of a destroyed ad view.
package callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.NativeAdRenderer;

public class RendererCallback implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public RendererCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((NativeAdRenderer) value).destroy();
    }
}
