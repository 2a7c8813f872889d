/*
 * A Firebase messaging service subclass with no overrides, so the base-class defaults apply.
 */
package scan.dtc.obd.readcode.elm327.oht.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
}
