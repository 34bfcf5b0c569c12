// Stand-in for Firebase Auth: signs in locally with the Google ID token given (a JWT whose claims sub, name and
// picture become the user's uid, display name and photo URL; the signature is not checked) and keeps that user.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Application app;
    private FirebaseUser currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    // One per application, so each Robolectric test's app starts signed out.
    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String payload = credential.idToken.split("\\.")[1];
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement picture = claims.get("picture");
            currentUser = new FirebaseUser(claims.get("sub").getAsString(),
                    claims.has("name") ? claims.get("name").getAsString() : null,
                    picture == null ? null : Uri.parse(picture.getAsString()));
            return Tasks.forResult(new AuthResult());
        } catch (RuntimeException e) {
            return Tasks.forException(new IllegalArgumentException("not a Google ID token", e));
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
