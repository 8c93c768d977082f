/*
 * A public Handler subclass, kept by @Keep, that overrides nothing.
 */
package music.tzh.zzyy.weezer.mn;

import android.os.Handler;

import androidx.annotation.Keep;

@Keep
public class Uo extends Handler {
}
