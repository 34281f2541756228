/*
 * An on/off CompoundButton with only the context-and-attributes constructor, meant to be inflated
 * from layout XML.
 */
package com.bridefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch; its look (the button drawable) comes from the layout.
 */
public class MySwitch extends CompoundButton {

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
