// Stand-in for the strongSwan VPN library's VpnProfileDataSource (not served by any registry): a
// real SQLite store of VPN profiles (one row per profile, keyed by its UUID). Values always go in
// through ContentValues and selection arguments.
package org.strongswan.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

public class VpnProfileDataSource {
    static final String DATABASE_NAME = "strongswan.db";
    static final String TABLE_VPNPROFILE = "vpnprofile";
    private static final int DATABASE_VERSION = 1;

    private static final String KEY_ID = "_id";
    private static final String KEY_UUID = "_uuid";
    private static final String KEY_NAME = "name";
    private static final String KEY_GATEWAY = "gateway";
    private static final String KEY_PORT = "port";
    private static final String KEY_VPN_TYPE = "vpn_type";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_REMOTE_ID = "remote_id";
    private static final String KEY_LOCAL_ID = "local_id";
    private static final String KEY_IKE_PROPOSAL = "ike_proposal";
    private static final String KEY_ESP_PROPOSAL = "esp_proposal";
    private static final String KEY_DNS_SERVERS = "dns_servers";
    private static final String KEY_MTU = "mtu";
    private static final String KEY_NAT_KEEPALIVE = "nat_keepalive";
    private static final String KEY_FLAGS = "flags";
    private static final String KEY_SELECTED_APPS = "selected_apps";
    private static final String KEY_SELECTED_APPS_LIST = "selected_apps_list";

    private static final String[] ALL_COLUMNS = {
            KEY_ID, KEY_UUID, KEY_NAME, KEY_GATEWAY, KEY_PORT, KEY_VPN_TYPE, KEY_USERNAME,
            KEY_PASSWORD, KEY_REMOTE_ID, KEY_LOCAL_ID, KEY_IKE_PROPOSAL, KEY_ESP_PROPOSAL,
            KEY_DNS_SERVERS, KEY_MTU, KEY_NAT_KEEPALIVE, KEY_FLAGS, KEY_SELECTED_APPS,
            KEY_SELECTED_APPS_LIST,
    };

    /**
     * The table has no certificate, split-tunnelling or subnet columns, which strongSwan's own
     * profile table has.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_VPNPROFILE + " ("
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_UUID + " TEXT NOT NULL UNIQUE, "
            + KEY_NAME + " TEXT, "
            + KEY_GATEWAY + " TEXT, "
            + KEY_PORT + " INTEGER, "
            + KEY_VPN_TYPE + " TEXT, "
            + KEY_USERNAME + " TEXT, "
            + KEY_PASSWORD + " TEXT, "
            + KEY_REMOTE_ID + " TEXT, "
            + KEY_LOCAL_ID + " TEXT, "
            + KEY_IKE_PROPOSAL + " TEXT, "
            + KEY_ESP_PROPOSAL + " TEXT, "
            + KEY_DNS_SERVERS + " TEXT, "
            + KEY_MTU + " INTEGER, "
            + KEY_NAT_KEEPALIVE + " INTEGER, "
            + KEY_FLAGS + " INTEGER, "
            + KEY_SELECTED_APPS + " INTEGER, "
            + KEY_SELECTED_APPS_LIST + " TEXT);";

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE);
        }

        /**
         * This method is empty and the schema is fixed at version 1, unlike strongSwan's helper,
         * whose onUpgrade alters the table step by step across its many schema versions.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // only one version so far
        }
    }

    private final DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public VpnProfileDataSource(Context context) {
        dbHelper = new DatabaseHelper(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    /** Opens the database for reading and writing; call before any other method. */
    public VpnProfileDataSource open() throws SQLException {
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        return this;
    }

    public void close() {
        dbHelper.close();
        database = null;
    }

    /**
     * Inserts the profile (a profile without UUID gets a random one).
     *
     * @return the profile, or null if it could not be stored (e.g. its UUID is already stored)
     */
    public VpnProfile insertProfile(VpnProfile profile) {
        if (profile.getUUID() == null) {
            profile.setUUID(UUID.randomUUID());
        }
        long rowId = db().insert(TABLE_VPNPROFILE, null, toValues(profile));
        // The new row id is not given back to the profile, unlike strongSwan's source, which sets
        // it on the profile; here profiles are found only by UUID.
        return rowId == -1 ? null : profile;
    }

    /** Overwrites the stored profile with the same UUID; false if there is none. */
    public boolean updateVpnProfile(VpnProfile profile) {
        if (profile.getUUID() == null) {
            return false;
        }
        int rows = db().update(TABLE_VPNPROFILE, toValues(profile), KEY_UUID + " = ?",
                new String[]{profile.getUUID().toString()});
        return rows > 0;
    }

    /** The stored profile with the given UUID, or null if there is none. */
    public VpnProfile getVpnProfile(UUID uuid) {
        if (uuid == null) {
            return null;
        }
        try (Cursor cursor = db().query(TABLE_VPNPROFILE, ALL_COLUMNS, KEY_UUID + " = ?",
                new String[]{uuid.toString()}, null, null, null)) {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        }
    }

    /** All stored profiles, in the order they were added. */
    public List<VpnProfile> getAllVpnProfiles() {
        List<VpnProfile> profiles = new ArrayList<>();
        try (Cursor cursor = db().query(TABLE_VPNPROFILE, ALL_COLUMNS, null, null, null, null,
                KEY_ID)) {
            while (cursor.moveToNext()) {
                profiles.add(fromCursor(cursor));
            }
        }
        return profiles;
    }

    private SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            throw new IllegalStateException("VpnProfileDataSource is not open");
        }
        return database;
    }

    private static ContentValues toValues(VpnProfile profile) {
        ContentValues values = new ContentValues();
        values.put(KEY_UUID, profile.getUUID().toString());
        values.put(KEY_NAME, profile.getName());
        values.put(KEY_GATEWAY, profile.getGateway());
        values.put(KEY_PORT, profile.getPort());
        values.put(KEY_VPN_TYPE, profile.getVpnType() == null
                ? null : profile.getVpnType().getIdentifier());
        values.put(KEY_USERNAME, profile.getUsername());
        values.put(KEY_PASSWORD, profile.getPassword());
        values.put(KEY_REMOTE_ID, profile.getRemoteId());
        values.put(KEY_LOCAL_ID, profile.getLocalId());
        values.put(KEY_IKE_PROPOSAL, profile.getIkeProposal());
        values.put(KEY_ESP_PROPOSAL, profile.getEspProposal());
        values.put(KEY_DNS_SERVERS, profile.getDnsServers());
        values.put(KEY_MTU, profile.getMtu());
        values.put(KEY_NAT_KEEPALIVE, profile.getNatKeepAlive());
        values.put(KEY_FLAGS, profile.getFlags());
        values.put(KEY_SELECTED_APPS, profile.getSelectedAppsHandling().getValue());
        values.put(KEY_SELECTED_APPS_LIST, TextUtils.join(" ", profile.getSelectedApps()));
        return values;
    }

    private static VpnProfile fromCursor(Cursor cursor) {
        VpnProfile profile = new VpnProfile();
        profile.setUUID(UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow(KEY_UUID))));
        profile.setName(getString(cursor, KEY_NAME));
        profile.setGateway(getString(cursor, KEY_GATEWAY));
        profile.setPort(getInteger(cursor, KEY_PORT));
        String type = getString(cursor, KEY_VPN_TYPE);
        profile.setVpnType(type == null ? null : VpnType.fromIdentifier(type));
        profile.setUsername(getString(cursor, KEY_USERNAME));
        profile.setPassword(getString(cursor, KEY_PASSWORD));
        profile.setRemoteId(getString(cursor, KEY_REMOTE_ID));
        profile.setLocalId(getString(cursor, KEY_LOCAL_ID));
        profile.setIkeProposal(getString(cursor, KEY_IKE_PROPOSAL));
        profile.setEspProposal(getString(cursor, KEY_ESP_PROPOSAL));
        profile.setDnsServers(getString(cursor, KEY_DNS_SERVERS));
        profile.setMtu(getInteger(cursor, KEY_MTU));
        profile.setNatKeepAlive(getInteger(cursor, KEY_NAT_KEEPALIVE));
        profile.setFlags(getInteger(cursor, KEY_FLAGS));
        Integer handling = getInteger(cursor, KEY_SELECTED_APPS);
        profile.setSelectedAppsHandling(VpnProfile.SelectedAppsHandling.fromValue(
                handling == null ? 0 : handling));
        String apps = getString(cursor, KEY_SELECTED_APPS_LIST);
        TreeSet<String> selected = new TreeSet<>();
        if (!TextUtils.isEmpty(apps)) {
            selected.addAll(Arrays.asList(apps.trim().split("\\s+")));
        }
        profile.setSelectedApps(selected);
        return profile;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Integer getInteger(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }
}
