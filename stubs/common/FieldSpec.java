// Stand-in for Firebase encoders (protobuf field descriptors) (FieldDescriptor): compile-only.
package common;

public class FieldSpec {
    public final String name;

    public FieldSpec(String name) {
        this.name = name;
    }
}
