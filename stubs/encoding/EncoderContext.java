// Stand-in for Firebase encoders (protobuf field descriptors) (ObjectEncoderContext): compile-only.
package encoding;

public interface EncoderContext {
}
