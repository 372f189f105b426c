/*
 * Spinner that keeps the caller's selection listener behind its own internal one, so the first
 * selection event the spinner reports is not passed on, and re-selecting the current position
 * still notifies the caller with the last stored parent, view and id.
 */
package com.lanbetec.blitzandapp1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    AdapterView.OnItemSelectedListener userListener;
    private AdapterView<?> selectedParent;
    private View selectedView;
    private long selectedId;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListener();
    }

    private void setupListener() {
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectedParent is null only before the first event, so only that first event is
                // swallowed.
                if (selectedParent != null && userListener != null) {
                    userListener.onItemSelected(parent, view, position, id);
                }
                selectedParent = parent;
                selectedView = view;
                selectedId = id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (userListener != null) {
                    userListener.onNothingSelected(parent);
                }
            }
        });
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.userListener = listener;
    }

    @Override
    public void setSelection(int position) {
        // A Spinner does not report selecting the position that is already selected, so the
        // listener is called directly here; before any event the parent and view passed are null
        // and the id is 0.
        if (position == getSelectedItemPosition() && userListener != null) {
            userListener.onItemSelected(selectedParent, selectedView, position, selectedId);
        } else {
            super.setSelection(position);
        }
    }
}
