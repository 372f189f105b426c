package com.lanbetec.blitzandapp1.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The city field of the address form: a plain auto-complete text field that layouts inflate.
 */
public class CGVAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CGVAutoCompleteTextView(Context context) {
        super(context);
    }

    public CGVAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CGVAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
