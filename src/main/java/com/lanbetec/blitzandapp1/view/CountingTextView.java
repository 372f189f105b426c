/*
 * Text view that counts down to an absolute end time, shown in UTC as mm:ss or HH:mm:ss and
 * updated every tickInterval milliseconds by an Android CountDownTimer. setEndTime stores the
 * target and starts a timer; stopCountdown cancels it, and restartCountdown builds a new timer
 * from the time still left and starts it. When the time runs out the text shows zero in mm:ss form
 * and the optional callback fires.
 */
package com.lanbetec.blitzandapp1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CountingTextView extends AppCompatTextView {
    private CharSequence originalText = "";
    private long tickInterval;
    private CountDownTimer countDownTimer;
    private CountdownCallback callback;

    public interface CountdownCallback {
        void onCountdownFinished();
    }

    private long endTime;

    public CountingTextView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        readAttributes(attrs);
    }

    private void startCountdown(final long duration) {
        // A negative duration, meaning the end time has passed, returns before touching any
        // existing timer and creates none.
        if (duration < 0) return;
        // The old timer is cancelled before being replaced so two timers never write to the text.
        if (countDownTimer != null) {
            stopCountdown();
            countDownTimer = null;
        }
        // The timer is created but not started; resumeCountdown starts it. tickInterval comes from
        // attribute index 0 and defaults to one second.
        countDownTimer = new CountDownTimer(duration, tickInterval) {
            @Override
            public void onFinish() {
                // Clearing the field makes isCountingDown false and makes restartCountdown pass
                // the raw, possibly negative, time left.
                countDownTimer = null;
                setText(
                        utcFormat("mm:ss")
                                .format(0));
                if (callback != null) callback.onCountdownFinished();
            }

            @Override
            public void onTick(long millis) {
                // The format follows the starting duration, not the time left: a 90-minute
                // countdown shows HH:mm:ss throughout, while exactly one hour or less, or 24 hours
                // and more, shows mm:ss.
                if (duration > 60 * 60 * 1000 && duration < 24 * 60 * 60 * 1000) {
                    CountingTextView.this.setText(utcFormat("HH:mm:ss")
                                                          .format(new Date(millis)));
                } else {
                    CountingTextView.this.setText(utcFormat("mm:ss")
                                                          .format(new Date(millis)));
                }
            }
        };
    }

    /**
     * UTC keeps the millisecond count formatted as an elapsed duration with no local offset added.
     */
    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, LocaleHelper.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountingTextView);
            try {
                tickInterval = a.getInt(0, 1000);
                // Captures the text set in XML before any countdown overwrites it.
                originalText = getText();
            } finally {
                a.recycle();
            }
        }
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    /**
     * Stays true after stopCountdown, which keeps the timer object; only onFinish sets it to null.
     */
    public boolean isCountingDown() {
        return countDownTimer != null;
    }

    public void restartCountdown() {
        // The time left is recomputed from endTime, so pausing does not move the end. E.g. 5 s
        // past the end with a timer object present, the value is clamped to 0 and the new timer
        // finishes at once and fires the callback; with no timer object, -5000 makes
        // startCountdown create nothing.
        long remaining = endTime - System.currentTimeMillis();
        startCountdown(countDownTimer != null ? Math.max(remaining, 0) : remaining);
        resumeCountdown();
    }

    public void resumeCountdown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * The name some payment screens use for stopCountdown.
     */
    public void pauseTimer() {
        stopCountdown();
    }

    /**
     * The name some payment screens use for restartCountdown.
     */
    public void resumeTimer() {
        restartCountdown();
    }

    public void setCallBack(CountdownCallback callback) {
        this.callback = callback;
    }

    /**
     * endTime is in System.currentTimeMillis terms.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        startCountdown(endTime - System.currentTimeMillis());
        resumeCountdown();

    }
}
