/*
 * Input checks for form text that return a boxed Boolean; null or empty text fails every check
 * except isLengthInRange, which needs non-null text.
 */
package com.lanbetec.blitzandapp1.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class Validators {

    public static Boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static Boolean isLengthInRange(CharSequence target, int min, int max) {
        // Both bounds are inclusive: with 3 and 5, lengths 3 to 5 pass.
        return target.length() >= min && target.length() <= max;
    }

    public static Boolean isValidPassword(CharSequence target) {
        // Length only: "12345" fails, "123456" passes.
        return !TextUtils.isEmpty(target) && target.length() >= 6;
    }

    public static Boolean isNotEmpty(CharSequence target) {
        return !TextUtils.isEmpty(target);
    }

    public static Boolean isValidPhone(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.PHONE.matcher(target).matches();
    }
}
