package com.zenvidex.mame4droid.fighter_help;

/** Which dialog is kept to be shown again. */
public class HelpDirectory {

    /** -1 when no dialog is kept. */
    public static int savedDialog = -1;
}
