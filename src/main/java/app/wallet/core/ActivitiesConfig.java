/*
 * Supplies a fixed base address for the activities backend through one shared instance that is
 * created on first use; getBaseUrl returns the same constant on every call.
 */
package app.wallet.core;

/**
 * Provides the backend service address for activities
 */

public class ActivitiesConfig {

    private static ActivitiesConfig instance;

    public static ActivitiesConfig getInstance() {
        if(instance == null) {
            instance = new ActivitiesConfig();
        }
        return instance;
    }

    public String getBaseUrl() {
        return "https://activities.wallet.example";
    }
}
