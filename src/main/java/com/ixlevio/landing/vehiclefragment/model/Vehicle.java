/*
 * Holds one vehicle's live snapshot as read from JSON by Gson, together with the free-text search
 * used to filter vehicle lists. doesSearchPresent sends the query to four kinds of matcher. For
 * the vehicle number and the address, the stored text must contain the normalized query. For the
 * movement status and the state name, the status word or state name must contain it. A state
 * matches only when the shared VehicleDataManager returns a VehicleState for the stored state id.
 * equals and hashCode cover the same thirty fields and leave out the icon, permissions and sensor
 * list.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.common.base.SearchStateProvider;
import com.ixlevio.common.manager.data.VehicleDataManager;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.core.ui.AppLogger;
import com.ixlevio.reports.adapter.Vehicle2;
import com.ixlevio.sensor.model.SensorData;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;
import com.ixlevio.vehicle1.model.VehiclePassbook;
import com.ixlevio.vehicle1.model.VehicleState;

import java.util.List;

public class Vehicle extends Vehicle2 implements SearchStateProvider {

    /**
     * Movement status codes that the search matchers compare against movementStatus. HALT and
     * INACTIVE share 1, and LIVE and NO_GPS share 0, so the code alone cannot tell those pairs
     * apart. Codes 0, 2 and 8 have no matcher, so no status word finds them.
     */
    public static final int LIVE = 0;
    public static final int HALT = 1;
    public static final int INACTIVE = 1;
    public static final int INTERMITTENT = 2;
    public static final int RUNNING = 3;
    public static final int OFF = 4;
    public static final int AWAITING_DATA = 5;
    public static final int DEVICE_OFFLINE = 6;
    public static final int TAMPERED = 7;
    public static final int DEFAULT_MOVEMENT_STATUS = 8;
    public static final int NO_GPS = 0;

    /**
     * Fixed words that a status search is tested against. The query must be a substring of the
     * word, so a query that normalizes to "hal" finds a halted vehicle but "halted" does not.
     */
    private final String haltText = "halt";
    private final String movingText = "moving";
    private final String offText = "off";
    private final String tamperedText = "tampered";
    private final String awaitingDataText = "awaiting data";
    private final String deviceOfflineText = "device offline";

    @SerializedName("make")
    private VehicleMake vehicleMake;
    @SerializedName("id")
    private Long id;
    @SerializedName("location")
    private Location location;
    @SerializedName("has_gps")
    private boolean gpsInstalled;
    /**
     * The gps_status code, kept apart from movementStatus. None of the search matchers look at
     * this field.
     */
    @SerializedName("gps_status")
    private int status;
    @SerializedName("movement_status")
    private int movementStatus;
    @SerializedName("expired")
    private boolean expired;
    @SerializedName("movements")
    private int movements;
    @SerializedName("cards")
    private List<Long> cardIdList;
    @SerializedName("tags")
    private List<Long> tagList;
    /**
     * State id that doesStateMatches turns into a name through VehicleDataManager. When it is
     * null, that matcher logs an error and returns false.
     */
    @SerializedName("state")
    private Integer state;
    @SerializedName("movement_since")
    private String movementSince;
    @SerializedName("health_summary")
    private HealthSummary healthSummary;
    @SerializedName("passbook")
    private VehiclePassbook vehiclePassbookData;
    @SerializedName("uses_immobilization")
    private boolean usesImmobilization;
    @SerializedName("mobilized")
    private boolean mobilized;
    @SerializedName("distance_travelled")
    private Double distance;
    @SerializedName("fuel_capacity")
    private UnitModel fuelCapacity;
    @SerializedName("speed_with_unit")
    private UnitModel speed;
    @SerializedName("distance_travelled_in")
    private DistanceTravelledIn distanceTravelledIn;
    /**
     * Nullable here, but getExpires_at reports null as 0.
     */
    @SerializedName("expires_at")
    private Long expires_at;
    @SerializedName("active_duty")
    private Company activeDuty;
    @SerializedName("status_last_updated")
    private Long statusLastUpdated;
    @SerializedName("mobilization_pending_request")
    private int mobilization_pending_req;
    /**
     * Only the first entry is exposed, through getDriver.
     */
    @SerializedName("assigned_drivers")
    private List<Long> driverList;
    @SerializedName("fastag_id")
    private String fastagId;
    @SerializedName("todays_stats")
    private TodayReport todayReport;
    @SerializedName("renewal_status")
    private Integer renewal_status;
    @SerializedName("expiring")
    private boolean isExpiring;

    /**
     * Takes part in equals and hashCode, unlike vehicleSensorList below.
     */
    private List<SensorData> sensorDataList;
    @SerializedName("sensors")
    private List<VehicleSensor> vehicleSensorList;
    /**
     * Icon details and permissions are not compared by equals, so two vehicles that differ only in
     * these fields are equal and hash alike.
     */
    @SerializedName("icon_details")
    private VehicleIconDetail vehicleIcon;

    @SerializedName("permissions")
    private Long vehiclePermissions;

    /**
     * Sets only the fields the builder supplies. Every other field keeps its Java default (false,
     * 0 or null) until a setter or Gson fills it. The vehicle number goes to the parent class
     * through setVehicleNumber.
     */
    public Vehicle(Long id, String vehicleNo, VehicleMake vehicleMake, Location location, int status,
                   int movementStatus, List<Long> cards, List<Long> tags, Integer state,
                   String movementSince, HealthSummary healthSummary) {

        this.setVehicleNumber(vehicleNo);
        this.id = id;
        this.vehicleMake = vehicleMake;
        this.location = location;
        this.status = status;
        this.movementStatus = movementStatus;
        this.cardIdList = cards;
        this.tagList = tags;
        this.state = state;
        this.movementSince = movementSince;
        this.healthSummary = healthSummary;
    }

    /**
     * A null query returns false before any matcher runs. Otherwise the matchers run in order and
     * stop at the first hit, so the state lookup, and its error log for a null state, only happens
     * when the number, address and status all miss.
     */
    @Override
    public boolean doesSearchPresent(String searchText) {
        return searchText != null && (isVehicleNumberPresent(searchText) || isLocationPresent(searchText)
                || doesStatusMatch(searchText) || doesStateMatches(searchText));
    }

    /**
     * Both sides pass through normalizeText, so the comparison ignores whatever that helper
     * changes. A null vehicle number never matches.
     */
    private boolean isVehicleNumberPresent(String searchText) {
        return getVehicleNumber() != null && ViewExtensionsKt.normalizeText(getVehicleNumber())
                .contains(ViewExtensionsKt.normalizeText(searchText));
    }

    /**
     * A missing location or a missing address yields false instead of throwing.
     */
    private boolean isLocationPresent(String searchText) {
        if (getLocation() != null) {
            String address = getLocation().getAddress();
            if (address != null) {
                return ViewExtensionsKt.normalizeText(address)
                        .contains(ViewExtensionsKt.normalizeText(searchText));
            }
        }
        return false;
    }

    /**
     * At most one of these can be true, because each one checks a different movementStatus value.
     */
    private boolean doesStatusMatch(String searchText) {
        return isHalted(searchText) || isRunning(searchText) || isOff(searchText) || isTampered(searchText)
                || isDeviceOffline(searchText) || isAwaitingData(searchText);
    }

    /**
     * Looks up the display name for the state id; a null lookup result gives false. With a null
     * state, the logged message is the vehicle number followed by "::null".
     */
    private boolean doesStateMatches(String searchText) {
        if (getState() != null) {
            VehicleState vehicleState = VehicleDataManager.getInstance().getVehicleState(getState());
            if (vehicleState != null) {
                return ViewExtensionsKt.normalizeText(vehicleState.getName())
                        .contains(ViewExtensionsKt.normalizeText(searchText));
            }
        } else {
            AppLogger.INSTANCE.logError(getVehicleNumber() + "::" + getState());
        }
        return false;
    }

    /**
     * Only the query is normalized here; the constant word is used as written.
     */
    private boolean isHalted(String searchText) {
        return movementStatus == HALT && haltText.contains(ViewExtensionsKt.normalizeText(searchText));
    }

    private boolean isRunning(String searchText) {
        return movementStatus == RUNNING && movingText.contains(ViewExtensionsKt.normalizeText(searchText));
    }

    /**
     * Unlike the other status matchers, both the words and the query are normalized here. A
     * vehicle with code 4 also answers to the tampered word, so a query that normalizes to "tamp"
     * finds vehicles with code 4 as well as code 7.
     */
    private boolean isOff(String searchText) {
        return movementStatus == OFF && (ViewExtensionsKt.normalizeText(offText)
                .contains(ViewExtensionsKt.normalizeText(searchText))
                || ViewExtensionsKt.normalizeText(tamperedText)
                .contains(ViewExtensionsKt.normalizeText(searchText)));
    }

    private boolean isTampered(String searchText) {
        return movementStatus == TAMPERED
                && tamperedText.contains(ViewExtensionsKt.normalizeText(searchText));
    }

    private boolean isDeviceOffline(String searchText) {
        return movementStatus == DEVICE_OFFLINE
                && deviceOfflineText.contains(ViewExtensionsKt.normalizeText(searchText));
    }

    private boolean isAwaitingData(String searchText) {
        return movementStatus == AWAITING_DATA
                && awaitingDataText.contains(ViewExtensionsKt.normalizeText(searchText));
    }

    public Company getActiveDuty() {
        return activeDuty;
    }

    public List<Long> getCardIdList() {
        return cardIdList;
    }

    public Double getDistance() {
        return distance;
    }

    public DistanceTravelledIn getDistanceTravelledIn() {
        return distanceTravelledIn;
    }

    /**
     * Returns the first assigned driver id, or null when the list is null or empty. Drivers after
     * the first cannot be reached through this getter.
     */
    public Long getDriver() {
        if (driverList != null && driverList.size() > 0) {
            return driverList.get(0);
        }
        return null;
    }

    /**
     * Never returns null: a missing expiry comes back as 0.
     */
    public Long getExpires_at() {
        return (expires_at == null) ? 0 : expires_at;
    }

    public String getFastagId() {
        return fastagId;
    }

    public UnitModel getFuelCapacity() {
        return fuelCapacity;
    }

    public HealthSummary getHealthSummary() {
        return healthSummary;
    }

    public Location getLocation() {
        return location;
    }

    public int getMobilization_pending_req() {
        return mobilization_pending_req;
    }

    /**
     * Replaces a null value with an empty string and stores it, so the first call changes what
     * equals and hashCode see. For example, a vehicle read through this getter is no longer equal
     * to a copy whose field is still null.
     */
    public String getMovementSince() {
        if (movementSince == null)
            movementSince = "";
        return movementSince;
    }

    public int getMovementStatus() {
        return movementStatus;
    }

    public int getMovements() {
        return movements;
    }

    public Integer getRenewal_status() {
        return renewal_status;
    }

    public List<SensorData> getSensorDataList() {
        return sensorDataList;
    }

    public UnitModel getSpeed() {
        return speed;
    }

    public Integer getState() {
        return state;
    }

    public int getStatus() {
        return this.status;
    }

    public Long getStatusLastUpdated() {
        return statusLastUpdated;
    }

    public List<Long> getTagList() {
        return tagList;
    }

    public TodayReport getTodayReport() {
        return todayReport;
    }

    /**
     * Built from id with String.valueOf, so a null id gives the text "null".
     */
    @Override
    public String getUniqueId() {
        return String.valueOf(id);
    }

    public VehicleIconDetail getVehicleIcon() {
        return vehicleIcon;
    }

    public VehicleMake getVehicleMake() {
        return vehicleMake;
    }

    public VehiclePassbook getVehiclePassbook() {
        return vehiclePassbookData;
    }

    public Long getVehiclePermissions() {
        return vehiclePermissions;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isExpiring() {
        return isExpiring;
    }

    public boolean isGpsInstalled() {
        return gpsInstalled;
    }

    /**
     * Compares the primitives first for a cheap early exit, then each object field with a
     * null-aware check. id is dereferenced without a guard, so the receiver must have a non-null
     * id. The vehicle number held by the parent class is not compared here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Vehicle vehicle = (Vehicle) o;

        if (gpsInstalled != vehicle.gpsInstalled) return false;
        if (status != vehicle.status) return false;
        if (movementStatus != vehicle.movementStatus) return false;
        if (expired != vehicle.expired) return false;
        if (movements != vehicle.movements) return false;
        if (usesImmobilization != vehicle.usesImmobilization) return false;
        if (mobilized != vehicle.mobilized) return false;
        if (mobilization_pending_req != vehicle.mobilization_pending_req) return false;
        if (isExpiring != vehicle.isExpiring) return false;
        if (vehicleMake != null ? !vehicleMake.equals(vehicle.vehicleMake) : vehicle.vehicleMake != null)
            return false;
        if (!id.equals(vehicle.id)) return false;
        if (location != null ? !location.equals(vehicle.location) : vehicle.location != null)
            return false;
        if (cardIdList != null ? !cardIdList.equals(vehicle.cardIdList) : vehicle.cardIdList != null)
            return false;
        if (tagList != null ? !tagList.equals(vehicle.tagList) : vehicle.tagList != null)
            return false;
        if (state != null ? !state.equals(vehicle.state) : vehicle.state != null) return false;
        if (movementSince != null ? !movementSince.equals(vehicle.movementSince) : vehicle.movementSince != null)
            return false;
        if (healthSummary != null ? !healthSummary.equals(vehicle.healthSummary) : vehicle.healthSummary != null)
            return false;
        if (vehiclePassbookData != null ? !vehiclePassbookData.equals(vehicle.vehiclePassbookData) : vehicle.vehiclePassbookData != null)
            return false;
        if (distance != null ? !distance.equals(vehicle.distance) : vehicle.distance != null)
            return false;
        if (speed != null ? !speed.equals(vehicle.speed) : vehicle.speed != null) return false;
        if (activeDuty != null ? !activeDuty.equals(vehicle.activeDuty) : vehicle.activeDuty != null)
            return false;
        if (distanceTravelledIn != null ? !distanceTravelledIn.equals(vehicle.distanceTravelledIn) : vehicle.distanceTravelledIn != null)
            return false;
        if (statusLastUpdated != null ? !statusLastUpdated.equals(vehicle.statusLastUpdated) : vehicle.statusLastUpdated != null)
            return false;
        if (expires_at != null ? !expires_at.equals(vehicle.expires_at) : vehicle.expires_at != null)
            return false;
        if (driverList != null ? !driverList.equals(vehicle.driverList) : vehicle.driverList != null)
            return false;
        if (fastagId != null ? !fastagId.equals(vehicle.fastagId) : vehicle.fastagId != null)
            return false;
        if (todayReport != null ? !todayReport.equals(vehicle.todayReport) : vehicle.todayReport != null)
            return false;
        if (sensorDataList != null ? !sensorDataList.equals(vehicle.sensorDataList) : vehicle.sensorDataList != null)
            return false;
        if (fuelCapacity != null ? !fuelCapacity.equals(vehicle.fuelCapacity) : vehicle.fuelCapacity != null)
            return false;
        return renewal_status != null ? renewal_status.equals(vehicle.renewal_status) : vehicle.renewal_status == null;
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, so equal vehicles hash alike;
     * like equals, it throws on a null id. Changing any of these fields while the vehicle is in a
     * hash set, or is a map key, leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        int result = vehicleMake != null ? vehicleMake.hashCode() : 0;
        result = 31 * result + id.hashCode();
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (gpsInstalled ? 1 : 0);
        result = 31 * result + status;
        result = 31 * result + movementStatus;
        result = 31 * result + (cardIdList != null ? cardIdList.hashCode() : 0);
        result = 31 * result + (tagList != null ? tagList.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (movementSince != null ? movementSince.hashCode() : 0);
        result = 31 * result + (healthSummary != null ? healthSummary.hashCode() : 0);
        result = 31 * result + (vehiclePassbookData != null ? vehiclePassbookData.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (speed != null ? speed.hashCode() : 0);
        result = 31 * result + (activeDuty != null ? activeDuty.hashCode() : 0);
        result = 31 * result + (expired ? 1 : 0);
        result = 31 * result + movements;
        result = 31 * result + (distanceTravelledIn != null ? distanceTravelledIn.hashCode() : 0);
        result = 31 * result + (usesImmobilization ? 1 : 0);
        result = 31 * result + (mobilized ? 1 : 0);
        result = 31 * result + (expires_at != null ? expires_at.hashCode() : 0);
        result = 31 * result + (statusLastUpdated != null ? statusLastUpdated.hashCode() : 0);
        result = 31 * result + mobilization_pending_req;
        result = 31 * result + (driverList != null ? driverList.hashCode() : 0);
        result = 31 * result + (fastagId != null ? fastagId.hashCode() : 0);
        result = 31 * result + (todayReport != null ? todayReport.hashCode() : 0);
        result = 31 * result + (renewal_status != null ? renewal_status.hashCode() : 0);
        result = 31 * result + (isExpiring ? 1 : 0);
        result = 31 * result + (sensorDataList != null ? sensorDataList.hashCode() : 0);
        result = 31 * result + (fuelCapacity != null ? fuelCapacity.hashCode() : 0);
        return result;
    }

    public boolean isUsesImmobilization() {
        return usesImmobilization;
    }

    public boolean isMobilized() {
        return mobilized;
    }

    public void setActiveDuty(Company activeDuty) {
        this.activeDuty = activeDuty;
    }

    public void setCardIdList(List<Long> cardIdList) {
        this.cardIdList = cardIdList;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDistanceTravelledIn(DistanceTravelledIn distanceTravelledIn) {
        this.distanceTravelledIn = distanceTravelledIn;
    }

    /**
     * Takes a boxed Boolean for a primitive field, so passing null throws NullPointerException
     * when it is unboxed.
     */
    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public void setExpires_at(Long expires_at) {
        this.expires_at = expires_at;
    }

    public void setFastagId(String fastagId) {
        this.fastagId = fastagId;
    }

    public void setFuelCapacity(UnitModel fuelCapacity) {
        this.fuelCapacity = fuelCapacity;
    }

    public void setGpsInstalled(boolean gpsInstalled) {
        this.gpsInstalled = gpsInstalled;
    }

    public void setHealthSummary(HealthSummary healthSummary) {
        this.healthSummary = healthSummary;
    }

    public void setIsExpiring(boolean isExpiring) {
        this.isExpiring = isExpiring;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMovementSince(String movementSince) {
        this.movementSince = movementSince;
    }

    /**
     * Accepts any int; values outside the status constants match no status word in search.
     */
    public void setMovementStatus(int movementStatus) {
        this.movementStatus = movementStatus;
    }

    public void setMovements(int movements) {
        this.movements = movements;
    }

    public void setRenewal_status(Integer renewal_status) {
        this.renewal_status = renewal_status;
    }

    public void setSensorDataList(List<SensorData> sensorDataList) {
        this.sensorDataList = sensorDataList;
    }

    public void setSpeed(UnitModel speed) {
        this.speed = speed;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusLastUpdated(Long statusLastUpdated) {
        this.statusLastUpdated = statusLastUpdated;
    }

    public void setTagList(List<Long> tagList) {
        this.tagList = tagList;
    }

    public void setTodayReport(TodayReport todayReport) {
        this.todayReport = todayReport;
    }

    /**
     * Returns the value just assigned, so the call can be used inline.
     */
    public VehicleIconDetail setVehicleIcon(VehicleIconDetail vehicleIcon) {
        return this.vehicleIcon = vehicleIcon;
    }

    public void setVehicleMake(VehicleMake vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public void setVehiclePassbook(VehiclePassbook vehiclePassbook) {
        this.vehiclePassbookData = vehiclePassbook;
    }

    public void setVehiclePermissions(Long vehiclePermissions) {
        this.vehiclePermissions = vehiclePermissions;
    }
}
