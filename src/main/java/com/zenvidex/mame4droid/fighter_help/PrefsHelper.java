/*
 * Stores the ROMs folder as a string under PREF_ROMsDIR in the default SharedPreferences. The
 * preferences are fetched again from the stored context on each call, so every PrefsHelper on the
 * same app sees the same value.
 */
package com.zenvidex.mame4droid.fighter_help;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The emulator's settings, kept in the app's SharedPreferences. */
public class PrefsHelper {

    public static final String PREF_ROMsDIR = "PREF_ROMsDIR";

    private final Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The ROMs folder, or null while none is stored. */
    public String getROMsDIR() {
        return getSharedPreferences().getString(PREF_ROMsDIR, null);
    }

    public void setROMsDIR(String value) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getROMsDIR right after this already returns the new value.
        getSharedPreferences().edit().putString(PREF_ROMsDIR, value).apply();
    }
}
