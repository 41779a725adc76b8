/*
 * Plain holder for the remote ads config's version, app ids and two durations.
 */
package adconfig;

/**
 * The settings of the remote ads config besides its units.
 */
public class AdsConfig {
    public String version;
    public String ggAppId;
    public String ironSourceAppId;
    public int adsDuration;
    public int firstDuration;
}
