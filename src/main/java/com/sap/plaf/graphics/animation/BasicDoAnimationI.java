package com.sap.plaf.graphics.animation;

/**
 * Does the steps of an animation.
 */
public interface BasicDoAnimationI {
    /** Shows the step at the given fraction of the animation (0 to 1). */
    public void animate(float fraction);
}
