// Stand-in for Firebase encoders (protobuf field descriptors) (ObjectEncoder): compile-only.
package encoding;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
