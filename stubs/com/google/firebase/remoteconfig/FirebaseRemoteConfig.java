// Stand-in for Firebase Remote Config (not served): the values come from the local JSON file named by
// the system property "remote_config"; the fetch fails when that file is missing or unreadable.
package com.google.firebase.remoteconfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.Task;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private JSONObject values = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads the file and makes its values the active ones; the task's result is true. */
    public Task fetchAndActivate() {
        try {
            File file = new File(System.getProperty("remote_config", ""));
            values = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // A successful read always yields true, while Firebase's fetchAndActivate gives false
            // when no newly fetched values were activated.
            return new Task(Boolean.TRUE, null);
        } catch (IOException | JSONException e) {
            return new Task(null, e);
        }
    }

    public String getStringValue(String key) {
        return values.optString(key, "");
    }

    public double getNumberValue(String key) {
        return values.optDouble(key, 0);
    }

    public boolean getBooleanValue(String key) {
        return values.optBoolean(key, false);
    }
}
