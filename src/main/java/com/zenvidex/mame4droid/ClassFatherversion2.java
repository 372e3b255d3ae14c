/*
 * Builds a modal folder browser, starting at the file system root, for choosing the ROMs
 * directory. create() lists the visible subdirectories of the current path through loadFileList().
 * Each tap on a folder or on the Up row changes path, pushes or pops a name on the transfered
 * stack, and rebuilds managed dialog 8 on the owning MAME4droid activity. Done saves the current
 * path as the ROMs directory and calls launchGameRomsEmu(); Cancel makes the same call without
 * saving.
 */
package com.zenvidex.mame4droid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenvidex.mame4droid.fighter_help.HelpDirectory;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class ClassFatherversion2 {

    private static final String TAG = "FE_PATH";

    /**
     * Stack of the folder names entered since the starting level, newest last. The Up row pops it
     * to trim path, and when it becomes empty firstLvl is set back to true.
     */
    ArrayList<String> transfered = new ArrayList<>();
    /**
     * True at the starting level, where the list has no Up row and each row index equals the
     * folder's index.
     */
    private Boolean firstLvl = true;
    private File path = new File("/");
    private String chosenFile;
    private Item[] fileList;
    ListAdapter adapter;

    protected MAME4droid mm = null;

    public File getPath() {
        return path;
    }

    public ClassFatherversion2(MAME4droid mm){
        this.mm = mm;
    }


    /**
     * Fills fileList and adapter for the current path, admitting only non-hidden directories, so
     * plain files never appear. If path does not exist, fileList keeps its previous value, which
     * is null after any navigation step.
     */
    private void loadFileList() {
        if (path.exists()) {
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    File sel = new File(dir, filename);
                    return sel.isDirectory() && !sel.isHidden();
                }
            };

            String[] fList = path.list(filter);
            // list() returns null when the folder can't be read, so an unreadable folder is shown
            // as empty.
            if (fList == null)
                fList = new String[0];
            this.fileList = new Item[fList.length];
            for (int i = 0; i < fList.length; i++) {

                this.fileList[i] = new Item(fList[i], R.drawable.file_icon);

                File sel = new File(path, fList[i]);

                if (sel.isDirectory()) {
                    this.fileList[i].icon = R.drawable.directory_icon;
                }
            }

            if(!firstLvl){
                // Moves every entry down one slot and puts Up in slot 0. For example, 3 folders
                // become 4 rows, with folder i at row i+1.
                Item temp[] = new Item[this.fileList.length + 1];
                for (int i = 0; i < this.fileList.length; i++) {
                    temp[i + 1] = this.fileList[i];
                }
                temp[0] = new Item("Up", R.drawable.directory_up);
                this.fileList = temp;
            }
        }
        // A folder removed before this rebuild leaves no list; create() then returns a bare dialog.
        if (this.fileList == null)
            return;
        adapter = new ArrayAdapter<Item>(this.mm,android.R.layout.simple_list_item_1, android.R.id.text1, this.fileList){
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setCompoundDrawablesWithIntrinsicBounds(fileList[position].icon,0,0,0);
                // Converts 5dp to pixels rounded to the nearest whole number: density 2.0 gives
                // 10.5, which the cast turns into 10 px; density 1.5 gives 8 px.
                int dp5 = (int) (5 * mm.getResources().getDisplayMetrics().density + 0.5f);
                textView.setCompoundDrawablePadding(dp5);
                return view;
            }
        };

    }

    public Dialog create(){

        loadFileList();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.mm);

        if (this.fileList == null)
            return builder.create();
        builder.setTitle("Selected: "+ this.path.getPath());
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                chosenFile = fileList[which].file;
                File sel = new File(path + "/" + chosenFile);

                // A tapped row is entered as a folder when it is any row at the starting level, or
                // any row other than Up below it.
                if (sel.isDirectory() && (firstLvl || which > 0)) {
                    firstLvl=false;

                    transfered.add(chosenFile);
                    fileList = null;

                    path = sel;

                    // Removing managed dialog 8 before showing it makes the activity build a new
                    // dialog instead of reshowing the cached one with the old list.
                    mm.removeDialog(8);
                    mm.showDialog(8);

                }


                else if (!firstLvl && which == 0)
                {
                    // Below the start level row 0 is the "Up" entry, even where a real folder or
                    // file shares its name. The path is cut at the last occurrence of the
                    // popped name: "/sdcard/roms" with "roms" gives "/sdcard/", which File reads
                    // as "/sdcard".
                    String s = transfered.remove(transfered.size() - 1);
                    path = new File(path.toString().substring(0,
                            path.toString().lastIndexOf(s)));
                    fileList = null;
                    if(transfered.isEmpty()) {
                        firstLvl = true;
                    }

                    mm.removeDialog(8);
                    mm.showDialog(8);
                }
            }
        });

        // Done saves the folder currently being browsed, not a highlighted row, as the ROMs
        // directory.
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                HelpDirectory.savedDialog = -1;

                mm.removeDialog(8);

                mm.getPrefsHelper().setROMsDIR(path.getAbsolutePath());

                mm.getMainHelper().ensureInstallationDIR(mm.getMainHelper()
                        .getInstallationDIR());
                mm.launchGameRomsEmu();
            }
        });
        // Cancel does the same as Done except that it leaves the ROMs directory setting unchanged.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                HelpDirectory.savedDialog = -1;
                mm.removeDialog(8);

                mm.getMainHelper().ensureInstallationDIR(mm.getMainHelper().getInstallationDIR());
                mm.launchGameRomsEmu();
            }
        });
        // The dialog is not cancelable, so only Done or Cancel closes it. show() both displays the
        // dialog and returns it.
        builder.setCancelable(false);
        return builder.show();
    }

    /**
     * One list row. ArrayAdapter uses toString() for the row text, so the folder name shows, and
     * icon is the drawable id placed beside it.
     */
    private class Item {
        public String file;
        public int icon;

        public Item(String file, int icon) {
            this.file = file;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return file;
        }
    }
}
