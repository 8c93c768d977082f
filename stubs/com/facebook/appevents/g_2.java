// Stand-in for a Facebook App Events internal (obfuscated com.facebook.appevents.g_2): only a field type of app.tasks.ScarAdFactory; nothing calls it.
package com.facebook.appevents;

public class g_2 {
}
