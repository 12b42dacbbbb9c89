// Stand-in for Leonids (com.plattysoft.leonids, not served): keeps the particle settings and the
// emitter it is given; draws no particles.
package com.plattysoft.leonids;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class ParticleSystem {
    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private float speedMin, speedMax, rotationSpeed, acceleration;
    private int minAngle, maxAngle, accelerationAngle;
    private int emitterX, emitterY, particlesPerSecond;

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public void emit(int emitterX, int emitterY, int particlesPerSecond) {
        this.emitterX = emitterX;
        this.emitterY = emitterY;
        this.particlesPerSecond = particlesPerSecond;
    }
}
