// Stand-in for Firebase encoders (protobuf field descriptors) (FieldDescriptor.builder): compile-only.
package encoding;

import common.FieldSpec;

public final class FieldNames {
    public static FieldSpec describe(String name) {
        return new FieldSpec(name);
    }
}
