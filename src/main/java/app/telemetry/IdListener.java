package app.telemetry;

/** Told when the device's ids are loaded, change or come back from the register service. */
public interface IdListener {

    void onIdsLoaded(String deviceId, String installId, String storedId);

    void onIdsChanged(String newIds, String oldIds);

    void onIdsUpdated(boolean changed, String oldDeviceId, String deviceId, String oldInstallId, String installId,
                      String oldStoredId, String storedId);

    void onIdChanged(String oldId, String newId);
}
