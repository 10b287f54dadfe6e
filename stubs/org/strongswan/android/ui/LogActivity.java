// Stand-in for the strongSwan VPN library's LogActivity (not served by any registry): shows the
// VPN log (the file VpnStateService writes, charon.log in the app's files dir) in a scrolling text
// view built in code.
package org.strongswan.android.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import org.strongswan.android.logic.VpnStateService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The log is read once on each resume, unlike the library's log view, which follows the file as it
 * grows.
 */
public class LogActivity extends Activity {
    private TextView logView;
    private ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Log");
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        logView = new TextView(this);
        logView.setTypeface(Typeface.MONOSPACE);
        logView.setTextIsSelectable(true);
        logView.setPadding(padding, padding, padding, padding);
        scrollView = new ScrollView(this);
        scrollView.addView(logView);
        setContentView(scrollView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logView.setText(readLog());
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    /** The text shown: the log file's content, or a note when there is none yet. */
    public String readLog() {
        File file = VpnStateService.getLogFile(this);
        if (!file.isFile() || file.length() == 0) {
            return "The log is empty.";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "Cannot read the log: " + e.getMessage();
        }
    }
}
