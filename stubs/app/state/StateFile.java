// Stand-in for a library's persisted state file (invented name app.state.StateFile): the context and file name it is read from.
package app.state;

import android.content.Context;

public class StateFile {
    public Context context;
    public String fileName;
}
