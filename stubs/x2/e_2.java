// Stand-in for datatransport SchedulerConfig.Flag (R8 name x2.e_2).
package x2;

public enum e_2 {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
