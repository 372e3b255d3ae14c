/*
 * Builds the emulator's installation path as an "emulator" folder under Context.getFilesDir().
 * getInstallationDIR only builds the path and does not create it; ensureInstallationDIR creates
 * the folder.
 */
package com.zenvidex.mame4droid.fighter_help;

import android.content.Context;

import java.io.File;

/** Where the emulator keeps its own files. */
public class MainHelper {

    private final Context context;

    public MainHelper(Context context) {
        this.context = context;
    }

    /** The installation folder, in the app's own files area. */
    public String getInstallationDIR() {
        return new File(context.getFilesDir(), "emulator").getAbsolutePath();
    }

    /** Makes the folder when it is missing; mkdirs() leaves an existing one alone. */
    public void ensureInstallationDIR(String dir) {
        new File(dir).mkdirs();
    }
}
