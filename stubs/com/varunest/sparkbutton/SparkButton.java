/*
 * Stand-in for the SparkButton library, which no registry here serves: a plain button showing its
 * word, with no spark animation.
 */
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SparkButton extends Button {

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
