/*
 * Provides a singleton value encoder whose static initializer describes two fields: stageId tagged
 * 1 and device tagged 2. The first descriptor comes from FieldNames.describe. The second comes
 * from chaining the first field's tag and descriptor, and finish receives the final pair.
 */
package app.data.model;

import common.FieldSpec;
import descriptors.DescriptorChain;
import encoding.EncoderContext;
import encoding.FieldNames;
import encoding.ValueEncoder;
import proto.ProtoTag;
import support.ConfigSafetyChecker;

public final class StageDeviceSchema implements ValueEncoder {
    public static final StageDeviceSchema INSTANCE = new StageDeviceSchema();

    // Field descriptors, each tagged with its protobuf field number.
    static {
        FieldSpec stageIdDesc = FieldNames.describe("stageId");
        // The tag number is set after construction, so the constructor arguments are the same for
        // every field.
        ProtoTag stageIdTag = new ProtoTag(4, 0);
        stageIdTag.tag = 1;
        FieldSpec deviceDesc = DescriptorChain.next(stageIdTag, stageIdDesc, "device");
        ProtoTag deviceTag = new ProtoTag(4, 0);
        deviceTag.tag = 2;
        DescriptorChain.finish(deviceTag, deviceDesc);
    }

    @Override
    public final void encode(Object value, Object context) {
        ConfigSafetyChecker.check(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
