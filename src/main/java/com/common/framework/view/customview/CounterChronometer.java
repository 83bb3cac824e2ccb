/*
 * A Chronometer whose text is a seconds counter shown as HH:mm:ss, counting down by default or up
 * after setTimeFormat(..., false). initTime sets the starting value and shows it. Each tick from
 * the base Chronometer then steps the counter by one and redraws it through formatTime. When
 * counting down, the listener gets onCritical as the counter reaches mCriticalTime and
 * onTimeComplete at zero, and the chronometer then stops.
 */
package com.common.framework.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;

@SuppressLint({"ViewConstructor", "SimpleDateFormat"})
public class CounterChronometer extends Chronometer {
    public interface OnTimerListener {
        void onTimeComplete();

        void onCritical();
    }

    private SimpleDateFormat mTimeFormat;

    private OnTimerListener mListener;

    // Seconds left at which onCritical fires. It is compared for equality, so a start of 5 fires
    // on the first tick and a start below 5 never fires it.
    private long mCriticalTime = 5;
    private long mNextTime;

    /*
     * 默认为倒计时
     */
    private boolean mIsCountDown = true;

    public CounterChronometer(Context context) {
        this(context, null);
    }

    public CounterChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTimeFormat = new SimpleDateFormat("HH:mm:ss");
        setOnChronometerTickListener(listener);
    }

    /**
     * @param isCountDown 是否倒计时。
     */
    public void setTimeFormat(String pattern, boolean isCountDown) {
        mTimeFormat = new SimpleDateFormat(pattern);
        mIsCountDown = isCountDown;
    }

    public void setOnTimeCompleteListener(OnTimerListener l) {
        mListener = l;
    }

    public void initTime(long time) {
        mNextTime = time;
        updateTimeText();
    }

    private void updateTimeText() {
        setText(formatTime(mNextTime));
    }

    public String formatTime(long time) {

        String h, m;
        // Example: 3725 gives hours 1 as "01", minutes 125 / 60 = 2 as "02" and seconds 5 as "05",
        // so "01:02:05". Hours above 99 simply print with more digits.
        if (time / 3600 > 9) {

            h = "" + time / 3600;
        } else {
            h = "0" + time / 3600;
        }

        if ((time % 3600) / 60 > 9) {
            m = "" + (time % 3600) / 60;
        } else {
            m = "0" + (time % 3600) / 60;
        }

        String[] times = {h, m, time % 60 > 9 ? "" + time % 60 : "0" + time % 60};

        return String.format("%s:%s:%s", times);

    }

    OnChronometerTickListener listener = new OnChronometerTickListener() {

        @Override
        public void onChronometerTick(Chronometer chronometer) {
            if (mIsCountDown) {
                if (mNextTime == mCriticalTime) {
                    if (mListener != null) {
                        mListener.onCritical();
                    }
                }
                if (mNextTime <= 0) {
                    // The display shows 00:00:00 before completion fires: from 1, one tick shows
                    // zero and the next tick stops and notifies. A negative start is clamped to
                    // zero without a callback and completes on the following tick.
                    if (mNextTime == 0) {
                        stop();
                        if (mListener != null) {
                            mListener.onTimeComplete();
                        }
                    }
                    mNextTime = 0;
                    updateTimeText();
                    return;
                }
                mNextTime--;
            } else {
                // Counting up has no upper limit and no callbacks.
                mNextTime++;
            }
            updateTimeText();
        }
    };

}
