package com.ixlevio.landing.vehiclefragment.model;

public class Health {
}
