package com.sap.plaf.graphics.animation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Runs an animation on the event dispatch thread: for the animation time it calls the doer every
 * delay milliseconds with the elapsed fraction, eased by the acceleration and deceleration parts.
 * Where animations are switched off ("animationOn"), the animation jumps to its end at once
 * unless it is forced.
 */
public class BasicAnimator implements ActionListener {
    private final BasicDoAnimationI mDoer;
    private final BasicAnimationI mListener;
    private final boolean mForce;
    private int mDuration = 500;
    private int mDelay = 20;
    private float mAcceleration;
    private float mDeceleration;
    private Timer mTimer;
    private long mStartTime;

    public BasicAnimator(BasicDoAnimationI doer, BasicAnimationI listener) {
        this(doer, listener, false);
    }

    public BasicAnimator(BasicDoAnimationI doer, BasicAnimationI listener, boolean force) {
        mDoer = doer;
        mListener = listener;
        mForce = force;
    }

    public static boolean isAnimationEnabled() {
        return UIManager.getBoolean("animationOn");
    }

    /** Sets the whole time and the time between two steps, in milliseconds. */
    public void setAnimationTime(int duration, int delay) {
        mDuration = duration;
        mDelay = delay;
    }

    /** Sets the parts of the time (0 to 1 each) spent speeding up and slowing down. */
    public void setAnimationAcceleration(float acceleration, float deceleration) {
        mAcceleration = acceleration;
        mDeceleration = deceleration;
    }

    public void startAnimation() {
        stopAnimation();
        mListener.animationStart();
        if ((!mForce && !isAnimationEnabled()) || mDuration <= 0) {
            mDoer.animate(1f);
            mListener.animationEnd();
            return;
        }
        mStartTime = System.currentTimeMillis();
        mTimer = new Timer(Math.max(mDelay, 1), this);
        mTimer.setInitialDelay(0);
        mTimer.start();
    }

    public void stopAnimation() {
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
    }

    public void actionPerformed(ActionEvent e) {
        float t = (System.currentTimeMillis() - mStartTime) / (float) mDuration;
        if (t >= 1f) {
            stopAnimation();
            mDoer.animate(1f);
            mListener.animationEnd();
        } else {
            mDoer.animate(ease(t));
        }
    }

    /** the eased fraction: constant acceleration, constant speed, constant deceleration */
    private float ease(float t) {
        float a = mAcceleration;
        float d = mDeceleration;
        if (a + d > 1f || a + d <= 0f) {
            return t;
        }
        float v = 2f / (2f - a - d);
        if (t < a) {
            return v * t * t / (2f * a);
        } else if (t <= 1f - d) {
            return v * (a / 2f + (t - a));
        }
        float td = t - (1f - d);
        return v * (a / 2f + (1f - d - a) + td - td * td / (2f * d));
    }
}
