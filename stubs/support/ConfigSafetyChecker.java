// Stand-in for Firebase encoders (protobuf field descriptors) (the encoder's argument check): compile-only.
package support;

public final class ConfigSafetyChecker {
    public static void check(Object value) {
    }
}
