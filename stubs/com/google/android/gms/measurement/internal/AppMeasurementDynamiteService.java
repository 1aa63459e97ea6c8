// Stand-in for Firebase Analytics' AppMeasurementDynamiteService: only the members this app calls.
package com.google.android.gms.measurement.internal;

import analytics.MainViewModel;

public class AppMeasurementDynamiteService {
    public MainViewModel a;
}
