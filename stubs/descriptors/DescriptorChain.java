// Stand-in for Firebase encoders (protobuf field descriptors) (FieldDescriptor.Builder chain): compile-only.
package descriptors;

import common.FieldSpec;
import proto.ProtoTag;

public final class DescriptorChain {
    /** Finishes the previous descriptor with its tag and starts the next one. */
    public static FieldSpec next(ProtoTag tag, FieldSpec previous, String name) {
        return new FieldSpec(name);
    }

    public static void finish(ProtoTag tag, FieldSpec last) {
    }
}
