// Stands in for wills.appsflyer_library.LollypopAppsflyerManager, a private wrapper around the
// AppsFlyer SDK that no registry serves. It sends nothing. It keeps what the app reads back: an
// AppsFlyer-style id ("<install millis>-<19 digits>"), made on first use and kept in the app's
// preferences as the SDK keeps its own, and the customer user id last set.
package wills.appsflyer_library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class LollypopAppsflyerManager {
    private static final String TAG = "LollypopAppsflyer";
    private static final String PREFS = "appsflyer-data";
    private static final String KEY_UID = "AF_INSTALLATION";

    private static String customerUserId;

    private LollypopAppsflyerManager() {
    }

    /** Sets the customer user id that events would carry (the key would encrypt it for AppsFlyer). */
    public static synchronized void setCustomUserId(int userId, String encryptKey) {
        customerUserId = String.valueOf(userId);
        Log.d(TAG, "setCustomUserId " + customerUserId);
    }

    public static void afLogin(Application application) {
        Log.d(TAG, "af_login for " + customerUserId);
    }

    public static void completeRegistation(Application application, String method) {
        Log.d(TAG, "af_complete_registration (" + method + ") for " + customerUserId);
    }

    public static synchronized String getAppsflyerId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UID, null);
        if (id == null) {
            long digits = new SecureRandom().nextLong() & Long.MAX_VALUE;
            id = System.currentTimeMillis() + "-" + String.format("%019d", digits);
            prefs.edit().putString(KEY_UID, id).apply();
        }
        return id;
    }
}
