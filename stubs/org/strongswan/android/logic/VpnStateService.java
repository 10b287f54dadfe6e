// Stand-in for the strongSwan VPN library's VpnStateService (not served by any registry): a bound
// service that holds the VPN state and tells registered listeners about every change. There is no
// tunnel here: connect() goes CONNECTING and then CONNECTED without moving packets, disconnect()
// goes DISABLED. Each change is appended to the log file that LogActivity shows.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.strongswan.android.data.VpnProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library's service also keeps an error state for failed connections and retries after errors;
 * here nothing can fail, so listeners only ever see the state values.
 */
public class VpnStateService extends Service {
    private static final String TAG = "VpnStateService";
    /** Name of the log file in the app's files dir. */
    public static final String LOG_FILE = "charon.log";

    public enum State {
        DISABLED,
        AUTH,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
    }

    /** Told (on the main thread) about every state change; read the new state with getState(). */
    public interface VpnStateListener {
        void stateChanged();
    }

    /** Handed to bound clients (same process). */
    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable establish = () -> setState(State.CONNECTED);
    private volatile State state = State.DISABLED;
    private volatile VpnProfile profile;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(establish);
        super.onDestroy();
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    /** The profile of the current (or last) connection, null before the first one. */
    public VpnProfile getProfile() {
        return profile;
    }

    /**
     * Starts a connection with the given profile: CONNECTING now (or as soon as the main thread
     * runs, if called from another thread), CONNECTED in the next main-loop turn.
     */
    public void connect(VpnProfile profile) {
        runOnMain(() -> {
            handler.removeCallbacks(establish);
            this.profile = profile;
            setState(State.CONNECTING);
            handler.post(establish);
        });
    }

    /** Ends the connection (or a pending connect): DISABLED. */
    public void disconnect() {
        runOnMain(() -> {
            handler.removeCallbacks(establish);
            setState(State.DISABLED);
            stopSelf();
        });
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            handler.post(action);
        }
    }

    /** Must run on the main thread. */
    private void setState(State newState) {
        state = newState;
        VpnProfile current = profile;
        appendLog(this, newState + " " + (current == null || current.getName() == null
                ? "-" : current.getName()));
        for (VpnStateListener listener : listeners) {
            listener.stateChanged();
        }
    }

    /** The log file shown by LogActivity: charon.log in the app's files dir. */
    public static File getLogFile(Context context) {
        return new File(context.getFilesDir(), LOG_FILE);
    }

    /** Appends one line, "yyyy-MM-dd HH:mm:ss.SSS message", to the log file. */
    static synchronized void appendLog(Context context, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(getLogFile(context), true), StandardCharsets.UTF_8)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            Log.w(TAG, "cannot write the log: " + e);
        }
    }
}
