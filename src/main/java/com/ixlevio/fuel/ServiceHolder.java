package com.ixlevio.fuel;

import com.ixlevio.network.api.ApiService;

public class ServiceHolder {
    ApiService service;
}
