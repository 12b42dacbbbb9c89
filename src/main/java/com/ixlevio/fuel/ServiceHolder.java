/*
 * Dagger builds this through its @Inject constructor, then fills the ApiService field.
 */
package com.ixlevio.fuel;

import javax.inject.Inject;

import com.ixlevio.network.api.ApiService;

public class ServiceHolder {
    @Inject public ServiceHolder() {}
    @Inject
    ApiService service;
}
