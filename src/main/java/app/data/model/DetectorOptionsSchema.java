/*
 * Provides a singleton value encoder whose static initializer describes two fields:
 * detectorOptions with tag 1 and errorCode with tag 2. The descriptors form a chain. Each
 * DescriptorChain.next call takes the previous field's tag and descriptor along with the next
 * field's name, and finish closes the chain.
 */
package app.data.model;

import common.FieldSpec;
import descriptors.DescriptorChain;
import encoding.EncoderContext;
import encoding.FieldNames;
import encoding.ValueEncoder;
import proto.ProtoTag;
import support.ConfigSafetyChecker;

public final class DetectorOptionsSchema implements ValueEncoder {
    public static final DetectorOptionsSchema INSTANCE = new DetectorOptionsSchema();

    // Field descriptors, each tagged with its protobuf field number.
    static {
        FieldSpec detectorOptionsDesc = FieldNames.describe("detectorOptions");
        // Every tag starts from the same constructor arguments, and only the field number assigned
        // next differs.
        ProtoTag detectorOptionsTag = new ProtoTag(4, 0);
        detectorOptionsTag.tag = 1;
        FieldSpec errorCodeDesc = DescriptorChain.next(detectorOptionsTag, detectorOptionsDesc, "errorCode");
        ProtoTag errorCodeTag = new ProtoTag(4, 0);
        errorCodeTag.tag = 2;
        DescriptorChain.finish(errorCodeTag, errorCodeDesc);
    }

    @Override
    public final void encode(Object value, Object context) {
        ConfigSafetyChecker.check(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
