/*
 * Drives the ROMs folder picker that MAME4droid opens on start, by reading and clicking the latest
 * AlertDialog. The title shows the selected path. The list shows "Up" first on every level but the
 * root, then the visible subfolders. Done stores the shown folder, and Cancel keeps the stored
 * one. Both launch the emulator, which the tests confirm by the installation folder existing and
 * by the last log line of the Emulator stub.
 */
package com.zenvidex.mame4droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListAdapter;

import com.zenvidex.mame4droid.fighter_help.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MAME4droidTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static AlertDialog picker() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String title() {
        return shadowOf(picker()).getTitle().toString();
    }

    private static List<String> entries() {
        ListAdapter adapter = picker().getListView().getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            names.add(adapter.getItem(i).toString());
        return names;
    }

    private static void tap(String entry) {
        // The entry must be listed; its position is passed as both position and id.
        int index = entries().indexOf(entry);
        picker().getListView().performItemClick(null, index, index);
    }

    /** Makes roms/ with one plain folder, one hidden folder and one file, and browses into it. */
    private File browseToRoms() throws Exception {
        // Canonical form resolves symlinks in the temporary path, so the folders walked from the
        // root give the same path the test compares against.
        File roms = new File(temp.getRoot().getCanonicalFile(), "roms");
        new File(roms, "neogeo").mkdirs();
        new File(roms, ".hidden").mkdirs();
        new File(roms, "readme.txt").createNewFile();
        // Dropping the leading slash before the split gives the names to tap from the root. For
        // example, "/tmp/junit1/roms" becomes tmp, junit1, roms, tapped in that order.
        for (String name : roms.getPath().substring(1).split("/"))
            tap(name);
        return roms;
    }

    private static void press(int button) {
        picker().getButton(button).performClick();
        // Lets any work the button posted on the main thread finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MAME4droid start() {
        return Robolectric.buildActivity(MAME4droid.class).setup().get();
    }

    private static void assertLaunchedOn(MAME4droid activity, String roms) {
        // The installation folder must exist after launch, not just be named.
        assertTrue(new File(activity.getMainHelper().getInstallationDIR()).isDirectory());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Emulator");
        // Matches the tail of the Emulator stub's message, "on ROMs " followed by the folder it
        // was given.
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("on ROMs " + roms));
    }

    @Test
    public void startShowsThePickerAtTheRoot() {
        start();
        assertEquals("Selected: /", title());
        // The root has no parent, so its first entry is a folder rather than "Up".
        assertNotEquals("Up", entries().get(0));
    }

    @Test
    public void browsingListsVisibleFoldersAndUpGoesBackOneLevel() throws Exception {
        start();
        File roms = browseToRoms();
        assertEquals("Selected: " + roms.getPath(), title());
        // The hidden folder and readme.txt are both left out of the list.
        assertEquals(List.of("Up", "neogeo"), entries());
        tap("neogeo");
        assertEquals("Selected: " + roms.getPath() + "/neogeo", title());
        tap("Up");
        assertEquals("Selected: " + roms.getPath(), title());
        // Taps Up until the first entry is no longer "Up", which only happens at the root.
        while (entries().get(0).equals("Up"))
            tap("Up");
        assertEquals("Selected: /", title());
    }

    @Test
    public void doneStoresTheFolderAndLaunches() throws Exception {
        MAME4droid activity = start();
        File roms = browseToRoms();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(roms.getPath(), activity.getPrefsHelper().getROMsDIR());
        assertLaunchedOn(activity, roms.getPath());
    }

    @Test
    public void cancelKeepsTheStoredFolderAndLaunches() throws Exception {
        MAME4droid activity = start();
        // Stored before browsing, so the test can check that Cancel leaves it untouched while the
        // picker shows a different folder.
        activity.getPrefsHelper().setROMsDIR("/stored/roms");
        browseToRoms();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("/stored/roms", activity.getPrefsHelper().getROMsDIR());
        assertLaunchedOn(activity, "/stored/roms");
    }
}
