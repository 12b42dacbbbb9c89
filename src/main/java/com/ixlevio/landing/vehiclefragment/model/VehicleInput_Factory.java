/*
 * Supplies VehicleInput objects as a javax.inject Provider. Each get call builds a fresh instance,
 * while create returns one shared factory that the holder class creates on first use.
 */
package com.ixlevio.landing.vehiclefragment.model;

import javax.inject.Provider;

public final class VehicleInput_Factory implements Provider<VehicleInput> {
  @Override
  public VehicleInput get() {
    return newInstance();
  }

  public static VehicleInput_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static VehicleInput newInstance() {
    return new VehicleInput();
  }

  private static final class SingletonHolder {
    private static final VehicleInput_Factory INSTANCE = new VehicleInput_Factory();
  }
}
