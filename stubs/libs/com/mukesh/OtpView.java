/*
 * Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview, com.mukesh), which no
 * registry here serves: only the members this app calls. It draws as a plain EditText, not as
 * boxes.
 */
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-time-code input. It accepts at most {@code itemCount} characters, read from an
 * {@code itemCount} attribute (matched by name) when the layout gives one (the library default is 4).
 */
public class OtpView extends AppCompatEditText {

    private static final int DEFAULT_COUNT = 4;

    public OtpView(Context context) {
        super(context);
        init(null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int itemCount = DEFAULT_COUNT;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("itemCount".equals(attrs.getAttributeName(i))) {
                    itemCount = attrs.getAttributeIntValue(i, DEFAULT_COUNT);
                }
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setCursorVisible(false);
    }
}
