// Stand-in for the push messaging service (not rebuilt here): a plain Service that binds to
// nothing and receives no messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Unlike the real service, no messages ever arrive; onBind returns null.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
