// Stand-in for the strongSwan VPN library's StrongSwanApplication (not served by any registry):
// the Application base class that keeps the application context for the library and registers
// the "LocalCertificateStore" key store provider.
package org.strongswan.android.logic;

import android.app.Application;
import android.content.Context;

import org.strongswan.android.security.LocalCertificateKeyStoreProvider;

import java.security.Provider;
import java.security.Security;

public class StrongSwanApplication extends Application {
    private static volatile Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext() != null ? getApplicationContext() : this;
        Provider registered = Security.getProvider(LocalCertificateKeyStoreProvider.NAME);
        if (registered != null && registered.getClass() != LocalCertificateKeyStoreProvider.class) {
            // registered by another class loader (e.g. an earlier test sandbox): replace it
            Security.removeProvider(LocalCertificateKeyStoreProvider.NAME);
            registered = null;
        }
        if (registered == null) {
            Security.addProvider(new LocalCertificateKeyStoreProvider());
        }
    }

    /** The application context, null before an StrongSwanApplication was created. */
    public static Context getContext() {
        return context;
    }
}
