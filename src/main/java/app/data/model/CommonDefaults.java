/*
 * Holds a single shared key constant built once from fixed arguments.
 */
package app.data.model;

public abstract class CommonDefaults {
    public static final transport.TransportExecutorKey DEFAULT_VALUE = new transport.TransportExecutorKey(13, null);
}
