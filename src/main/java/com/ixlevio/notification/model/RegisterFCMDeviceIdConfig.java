/*
 * Gson model of device details sent for registration: each field carries its JSON key through
 * SerializedName and has a plain getter and setter with no checks or defaults, so any field not
 * set stays null.
 */
package com.ixlevio.notification.model;

import com.google.gson.annotations.SerializedName;

public class RegisterFCMDeviceIdConfig {
    public String getNetworkProvider() {
        return networkProvider;
    }

    public void setNetworkProvider(String networkProvider) {
        this.networkProvider = networkProvider;
    }

    /**
     * The device_identifier value is held in macAddress and read or written through getMacAddress
     * and setMacAddress; the annotation placed after private still applies to the field.
     */
    private
    @SerializedName("device_identifier")
    String macAddress;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @SerializedName("last_known_location")
    private String location;

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    @SerializedName("screen_size")
    private String screenSize;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * osVersion carries the android_version key, while androidVersion further down carries
     * app_version; keep the two apart when filling the object.
     */
    @SerializedName("android_version")
    private String osVersion;
    @SerializedName("device_model")
    private String model;

    public String getMacAddress() {
        return macAddress;
    }

    public String getModel() {
        return model;
    }

    public String getProduct() {
        return product;
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * product, brand and manufacturer back the device_product, device_brand and
     * device_manufacturer keys.
     */
    @SerializedName("device_product")
    private String product;
    @SerializedName("device_brand")
    private String brand;
    @SerializedName("device_manufacturer")
    private String manufacturer;

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * Network type and provider are sent as free strings under network_type and network_provider.
     */
    @SerializedName("network_type")
    private String networkType;
    @SerializedName("network_provider")
    private String networkProvider;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * data is an untyped string sent under the data key.
     */
    @SerializedName("data")
    private String data;


    @SerializedName("app_version")
    private String androidVersion;
    /**
     * The token set through setDeviceToken, sent under the token key.
     */
    @SerializedName("token")
    private String deviceToken;
}
