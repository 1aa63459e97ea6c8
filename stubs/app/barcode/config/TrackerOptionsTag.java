// Stand-in for an ML Kit barcode bundled overload marker (protobuf-lite builder): compile-only.
package app.barcode.config;

public final class TrackerOptionsTag {
}
