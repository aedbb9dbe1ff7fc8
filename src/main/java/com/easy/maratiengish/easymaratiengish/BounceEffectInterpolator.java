/*
 * Easing curve that is fed the elapsed fraction of an animation.
 */
package com.easy.maratiengish.easymaratiengish;

import android.view.animation.Interpolator;

/**
 * A damped bounce: starts at 0 and settles at 1, swinging past it less with each bounce.
 */
public class BounceEffectInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public BounceEffectInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // 1 − e^(−t/amplitude)·cos(frequency·t) gives 0 at t=0; with amplitude 0.2, frequency 20
        // and t=1 the term is e^−5·cos 20 ≈ 0.003, so the result is about 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
