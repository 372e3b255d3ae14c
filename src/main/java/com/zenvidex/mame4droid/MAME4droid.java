/*
 * Asks for the ROMs folder picker as dialog 8 as soon as the activity is created, then hands the
 * emulator the installation folder and whatever ROMs folder is stored. The picker field is built
 * with the activity before onCreate runs, so getPrefsHelper and getMainHelper return null until
 * onCreate has set them.
 */
package com.zenvidex.mame4droid;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvidex.mame4droid.fighter_help.MainHelper;
import com.zenvidex.mame4droid.fighter_help.PrefsHelper;

/**
 * Emulator activity. It starts with the ROMs folder picker (dialog id 8) and launches the
 * emulator once the picker is closed with Done or Cancel.
 */
public class MAME4droid extends AppCompatActivity {

    // One picker for the activity's life, so the folder reached survives each rebuild of dialog 8.
    private final ClassFatherversion2 picker = new ClassFatherversion2(this);
    private PrefsHelper prefsHelper;
    private MainHelper mainHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefsHelper = new PrefsHelper(this);
        mainHelper = new MainHelper(this);
        // The deprecated managed-dialog API calls onCreateDialog(8) the first time and keeps that
        // dialog for later shows.
        showDialog(8);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 8)
            return picker.create();
        // Any other id goes to the Activity default, which returns null, so no dialog is shown for
        // it.
        return super.onCreateDialog(id);
    }

    public PrefsHelper getPrefsHelper() {
        return prefsHelper;
    }

    public MainHelper getMainHelper() {
        return mainHelper;
    }

    /** Starts the emulator on the installation folder and the stored ROMs folder. */
    public void launchGameRomsEmu() {
        // The ROMs argument is null when nothing was ever stored, for example after Cancel with no
        // earlier Done.
        Emulator.emulate(mainHelper.getInstallationDIR(), prefsHelper.getROMsDIR());
    }
}
