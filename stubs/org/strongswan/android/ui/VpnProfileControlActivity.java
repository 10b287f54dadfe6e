// Stand-in for the strongSwan VPN library's VpnProfileControlActivity (not served by any
// registry): a screenless activity that takes START_PROFILE (with the profile's UUID) and
// DISCONNECT intents, binds VpnStateService and has it connect the stored profile or disconnect,
// then finishes.
package org.strongswan.android.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Before connecting, the library's activity asks the system for VPN permission through
 * VpnService.prepare and asks for a missing password; this one does neither and hands the stored
 * profile straight to the service.
 */
public class VpnProfileControlActivity extends Activity {
    private static final String TAG = "VpnProfileControl";
    public static final String START_PROFILE = "org.strongswan.android.action.START_PROFILE";
    public static final String DISCONNECT = "org.strongswan.android.action.DISCONNECT";
    public static final String EXTRA_VPN_PROFILE_ID = "org.strongswan.android.VPN_PROFILE_ID";

    /** Bindings whose command has not run yet. */
    private final List<Command> pending = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        for (Command command : new ArrayList<>(pending)) {
            command.release();
        }
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (START_PROFILE.equals(action)) {
            VpnProfile profile = loadProfile(intent.getStringExtra(EXTRA_VPN_PROFILE_ID));
            if (profile == null) {
                Log.w(TAG, "no stored profile " + intent.getStringExtra(EXTRA_VPN_PROFILE_ID));
                finishIfDone();
                return;
            }
            // started as well as bound, so the service (and its state) outlives this activity
            startService(new Intent(this, VpnStateService.class));
            run(new Command(profile));
        } else if (DISCONNECT.equals(action)) {
            run(new Command(null));
        } else {
            finishIfDone();
        }
    }

    private VpnProfile loadProfile(String id) {
        UUID uuid;
        try {
            uuid = UUID.fromString(id);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
        VpnProfileDataSource source = new VpnProfileDataSource(this);
        try {
            source.open();
            return source.getVpnProfile(uuid);
        } finally {
            source.close();
        }
    }

    private void run(Command command) {
        pending.add(command);
        if (!bindService(new Intent(this, VpnStateService.class), command,
                Context.BIND_AUTO_CREATE)) {
            Log.w(TAG, "cannot bind VpnStateService");
            command.release();
        }
    }

    private void finishIfDone() {
        if (pending.isEmpty() && !isFinishing()) {
            finish();
        }
    }

    /** One binding: connect the profile (or disconnect when it is null), then unbind. */
    private final class Command implements ServiceConnection {
        private final VpnProfile profile;
        private boolean released;

        Command(VpnProfile profile) {
            this.profile = profile;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (released) {
                return;
            }
            if (binder instanceof VpnStateService.LocalBinder) {
                VpnStateService service = ((VpnStateService.LocalBinder) binder).getService();
                if (profile != null) {
                    service.connect(profile);
                } else {
                    service.disconnect();
                }
            } else {
                Log.w(TAG, "VpnStateService gave no local binder: " + binder);
            }
            release();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        void release() {
            if (released) {
                return;
            }
            released = true;
            pending.remove(this);
            try {
                unbindService(this);
            } catch (IllegalArgumentException e) {
                // was not bound
            }
            finishIfDone();
        }
    }
}
