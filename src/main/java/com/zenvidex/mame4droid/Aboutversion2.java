package com.zenvidex.mame4droid;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from Categories; its content is not part of this code. */
public class Aboutversion2 extends AppCompatActivity {
}
