// Stand-in for Material Chip: only the members this app calls.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import widget.f_2;

public class Chip extends CheckBox {
    public f_2 e;
    public CompoundButton.OnCheckedChangeListener A;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
