// Stand-in for Firebase's ExecutorsRegistrar: its lazy background, blocking and lite executors; no job runs them.
package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = () -> null;
    public static final Supplier<ScheduledExecutorService> b = () -> null;
    public static final Supplier<ScheduledExecutorService> c = () -> null;
}
