/*
 * Animation easing that overshoots and then settles at 1 in a damped oscillation.
 */
package com.ixlevio.interpolator;

import android.view.animation.Interpolator;

public class OscillatingInterpolator implements Interpolator {

  private double decay = 1;
  private double frequency = 10;


  public OscillatingInterpolator(double decay, double frequency) {
    this.decay = decay;
    this.frequency = frequency;
  }

  @Override
  public float getInterpolation(float input) {

    // f(t) = 1 − e^(−t/decay)·cos(frequency·t), so f(0) = 0. With decay 1 and frequency 10, f(1) ≈
    // 1.31.
    return (float) (-1 * Math.pow(Math.E, -input / decay) * Math.cos(frequency * input) + 1);
  }
}
