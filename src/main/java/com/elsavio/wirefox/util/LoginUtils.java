/*
 * Configures a Google Sign-In client that requests the user's email and profile, and reports the
 * last signed-in account back to the hosting activity. The activity passed to the constructor must
 * implement OnUserCallback, because it is cast to that interface and receives the result of
 * getLastUser.
 */
package com.elsavio.wirefox.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class LoginUtils {

    Activity context;

    private GoogleSignInClient mGoogleSignInClient;
    public static final int RC_SIGN_IN = 9090;
    public interface OnUserCallback
    {
        void onUser(GoogleSignInAccount account);
    }

    OnUserCallback onUserCallback;
    public LoginUtils(Activity context)
    {
        this.context = context;
        // Throws ClassCastException if the activity does not implement OnUserCallback.
        this.onUserCallback = (OnUserCallback) context;
        prepare();
    }

    private void prepare()
    {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(context,gso);
    }

    public void getLastUser()
    {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        // getLastSignedInAccount returns null when nobody is signed in, so onUser must accept
        // null.
        onUserCallback.onUser(account);
    }

    private void signIn() {
        if(mGoogleSignInClient != null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The result comes back to the activity's onActivityResult with request code
            // RC_SIGN_IN.
            context.startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

}
