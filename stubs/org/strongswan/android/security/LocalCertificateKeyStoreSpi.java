// Stand-in for the strongSwan VPN library's LocalCertificateKeyStoreSpi (not served by any
// registry): a key store of CA certificates kept as DER files in <files dir>/certificates, one
// file per certificate. The alias is "local:" + the hex SHA-1 of the encoded certificate, so
// storing the same certificate twice keeps one entry. Private keys are not supported.
package org.strongswan.android.security;

import android.content.Context;

import org.strongswan.android.logic.StrongSwanApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

public class LocalCertificateKeyStoreSpi extends KeyStoreSpi {
    /** Folder (in the app's files dir) holding the certificates. */
    public static final String FOLDER = "certificates";
    public static final String ALIAS_PREFIX = "local:";

    private File dir;

    public LocalCertificateKeyStoreSpi() {
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException {
        if (stream != null) {
            throw new IllegalArgumentException("the local certificate store loads no stream");
        }
        Context context = StrongSwanApplication.getContext();
        if (context == null) {
            throw new IOException("no application context (StrongSwanApplication not created)");
        }
        File folder = new File(context.getFilesDir(), FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        dir = folder;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("entries are stored when they are set");
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        File file = fileOf(alias);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            try (InputStream in = new FileInputStream(file)) {
                return CertificateFactory.getInstance("X.509").generateCertificate(in);
            }
        } catch (IOException | CertificateException e) {
            return null;
        }
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        if (cert == null) {
            return null;
        }
        try {
            String alias = aliasOf(cert);
            return engineContainsAlias(alias) ? alias : null;
        } catch (KeyStoreException e) {
            return null;
        }
    }

    /** Stores the certificate; the given alias is ignored, the stored alias follows from it. */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        if (cert == null) {
            throw new KeyStoreException("no certificate given");
        }
        File file = fileOf(aliasOf(cert));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(cert.getEncoded());
        } catch (IOException | CertificateEncodingException e) {
            throw new KeyStoreException("cannot store the certificate", e);
        }
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        File file = fileOf(alias);
        if (file != null && file.isFile() && !file.delete()) {
            throw new KeyStoreException("cannot delete " + alias);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        List<String> aliases = new ArrayList<>();
        String[] names = dir().list();
        if (names != null) {
            for (String name : names) {
                if (isHexSha1(name)) {
                    aliases.add(ALIAS_PREFIX + name);
                }
            }
        }
        Collections.sort(aliases);
        return Collections.enumeration(aliases);
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        File file = fileOf(alias);
        return file != null && file.isFile();
    }

    @Override
    public int engineSize() {
        return Collections.list(engineAliases()).size();
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return engineContainsAlias(alias);
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return false;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        File file = fileOf(alias);
        return file != null && file.isFile() ? new Date(file.lastModified()) : null;
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
        throw new UnsupportedOperationException("the local certificate store holds no keys");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
        throw new UnsupportedOperationException("the local certificate store holds no keys");
    }

    private File dir() {
        if (dir == null) {
            throw new IllegalStateException("key store not loaded");
        }
        return dir;
    }

    /** The file of an alias, null for anything that is not an alias of this store. */
    private File fileOf(String alias) {
        if (alias == null || !alias.startsWith(ALIAS_PREFIX)) {
            return null;
        }
        String name = alias.substring(ALIAS_PREFIX.length());
        return isHexSha1(name) ? new File(dir(), name) : null;
    }

    private static String aliasOf(Certificate cert) throws KeyStoreException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
            StringBuilder hex = new StringBuilder(ALIAS_PREFIX);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            throw new KeyStoreException("cannot compute the alias", e);
        }
    }

    private static boolean isHexSha1(String name) {
        if (name.length() != 40) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if ("0123456789abcdef".indexOf(name.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }
}
