/*
 * Lets a posted task hand a code and its Intent to one handler without knowing the handler's type.
 */
package callbacks;

import android.content.Intent;

/** Receives a request code and its result Intent (CallbackRunnable kind 6 posts one to it). */
public interface ResultDispatcher {
    void dispatch(int code, Intent data);
}
