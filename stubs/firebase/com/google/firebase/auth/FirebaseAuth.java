// Stand-in for Firebase Auth (not served here), with only the members the app calls.
// Anonymous sign-in succeeds at once with a new random uid; no sign-in service is asked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /**
     * Lost on restart; the library persists sign-in.
     */
    private volatile FirebaseUser user;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }

    public Task<AuthResult> signInAnonymously() {
        user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        return Tasks.forResult(new AuthResult() { });
    }
}
