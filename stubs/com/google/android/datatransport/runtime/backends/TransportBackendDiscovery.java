// Stand-in for data-transport's TransportBackendDiscovery (Firebase transport is not on the class path): the service
// whose manifest metadata lists the transport backends; it serves no binding.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
