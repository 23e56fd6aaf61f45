// Replacement of Firebase Remote Config (com.google.firebase:firebase-config is not served by any
// registry and its server can't be reached): the getters answer from the defaults XML the app sets
// with setDefaultsAsync; fetchAndActivate completes at once with nothing new activated.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> reset() {
        defaults.clear();
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>.
     */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        XmlResourceParser parser = applicationContext().getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else if ("value".equals(parser.getName())) {
                        value = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        defaults.put(key, value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized boolean getBoolean(String key) {
        // Boolean.parseBoolean gives true only for "true" in any case; real Firebase Remote Config
        // also reads values such as "1", "yes" or "on" as true.
        return Boolean.parseBoolean(defaults.get(key));
    }

    public synchronized long getLong(String key) {
        String value = defaults.get(key);
        // A value that is not a number throws NumberFormatException in this stub, where real
        // Firebase Remote Config returns 0.
        return value == null ? 0L : Long.parseLong(value.trim());
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    // Real Firebase gets its context from FirebaseApp, which the app never initializes; the
    // running Application is taken from ActivityThread instead (also set up under Robolectric).
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running Application", e);
        }
    }
}
