/*
 * Stand-in for the native emulator core, which is not part of this code and is not rebuilt: it
 * takes the installation and ROMs folders and logs that it started on them. It emulates nothing.
 */
package com.zenvidex.mame4droid;

import android.util.Log;

public class Emulator {

    public static void emulate(String installationDir, String romsDir) {
        Log.i("Emulator", "started in " + installationDir + " on ROMs " + romsDir);
    }
}
