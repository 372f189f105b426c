/*
 * Rewrites an EditText's text into a "MM/" month prefix as the user types an expiry date.
 * beforeTextChanged records the old length so afterTextChanged can tell deletions from additions,
 * and onTextChanged clears any shown error. Every setText call here runs the watcher again on the
 * new text.
 */
package com.lanbetec.blitzandapp1.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ExpiryDateTextWatcher implements TextWatcher {

    private EditText editText;
    private int previousLength;

    public ExpiryDateTextWatcher(EditText editText) {
        this.editText = editText;
    }

    private boolean isValidMonthDigit(char c) {
        int value = 0;
        if (Character.isDigit(c)) {
            value = Integer.parseInt(String.valueOf(c));
        }

        // Only digits 2 to 9 fail; a non-digit leaves value at 0 and passes.
        return value <= 1;
    }

    private boolean containsDigit(String input) {
        return input.matches(".*\\d.*");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // true when the last edit removed characters
        boolean emptyField = editText.getText().length() < previousLength;
        if (emptyField && s.toString().startsWith("/"))
            return;
        // Examples: "a" becomes "01/", "5" becomes "05/", "1/" becomes "01/", a typed "12" becomes
        // "12/", and "123" becomes "12/3".
        if (s.length() == 1 && !containsDigit(String.valueOf(s.charAt(0)))) {
            editText.setText("01/");
        } else if (s.length() == 1 && !isValidMonthDigit(s.charAt(0))) {
            editText.setText("0" + String.valueOf(s.charAt(0)) + "/");
        } else if (s.length() == 2 && String.valueOf(s.charAt(s.length() - 1)).equals("/")) {
            editText.setText("0" + String.valueOf(s));
        } else if (!emptyField && s.length() == 2 && !String.valueOf(s.charAt(s.length() - 1)).equals("/")) {
            editText.setText(editText.getText().toString() + "/");
        } else if (s.length() == 3 && !String.valueOf(s.charAt(s.length() - 1)).equals("/") && !emptyField) {
            s.insert(2, "/");
            editText.setText(String.valueOf(s));
        } else if (s.length() > 3 && !isValidMonthDigit(s.charAt(0))) {
            editText.setText("0" + String.valueOf(s));
        }

        // Skipped on deletion so the cursor stays where the user erased; otherwise it moves past
        // the rewritten text.
        if (!emptyField) {
            editText.setSelection(editText.getText().toString().length());
        }
    }
}
