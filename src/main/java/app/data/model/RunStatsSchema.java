/*
 * Provides a singleton value encoder whose static initializer describes four fields in order:
 * durationMs, errorCode, options and pageCount, tagged 1 to 4. Each DescriptorChain.next call
 * pairs the previous field's tag and descriptor with the next field's name, so the order of the
 * statements decides which name follows which tag.
 */
package app.data.model;

import common.FieldSpec;
import descriptors.DescriptorChain;
import encoding.EncoderContext;
import encoding.FieldNames;
import encoding.ValueEncoder;
import proto.ProtoTag;
import support.ConfigSafetyChecker;

public final class RunStatsSchema implements ValueEncoder {
    public static final RunStatsSchema INSTANCE = new RunStatsSchema();

    // Field descriptors, each tagged with its protobuf field number.
    static {
        FieldSpec durationMsDesc = FieldNames.describe("durationMs");
        // Each tag is built with the same arguments and then given its own field number.
        ProtoTag durationMsTag = new ProtoTag(4, 0);
        durationMsTag.tag = 1;
        FieldSpec errorCodeDesc = DescriptorChain.next(durationMsTag, durationMsDesc, "errorCode");
        ProtoTag errorCodeTag = new ProtoTag(4, 0);
        errorCodeTag.tag = 2;
        FieldSpec optionsDesc = DescriptorChain.next(errorCodeTag, errorCodeDesc, "options");
        ProtoTag optionsTag = new ProtoTag(4, 0);
        optionsTag.tag = 3;
        FieldSpec pageCountDesc = DescriptorChain.next(optionsTag, optionsDesc, "pageCount");
        ProtoTag pageCountTag = new ProtoTag(4, 0);
        pageCountTag.tag = 4;
        // The last field has no successor, so its tag and descriptor go to finish instead of next.
        DescriptorChain.finish(pageCountTag, pageCountDesc);
    }

    @Override
    public final void encode(Object value, Object context) {
        ConfigSafetyChecker.check(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
