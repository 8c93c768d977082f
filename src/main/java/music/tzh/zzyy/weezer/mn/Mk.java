/*
 * An empty public class with no members, kept by @Keep.
 */
package music.tzh.zzyy.weezer.mn;

import androidx.annotation.Keep;

@Keep
public class Mk {
}
