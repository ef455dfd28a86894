// Stand-in for Firebase Auth (not served here), with only the members the app calls (none).
package com.google.firebase.auth;

public interface AuthResult {
}
