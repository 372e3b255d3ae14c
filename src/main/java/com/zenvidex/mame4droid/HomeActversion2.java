package com.zenvidex.mame4droid;

import androidx.appcompat.app.AppCompatActivity;

/** Home screen opened from Categories; its content is not part of this code. */
public class HomeActversion2 extends AppCompatActivity {

    /** Shows the VIP card on the category screen; false until something sets it. */
    public static boolean HUM = false;
}
