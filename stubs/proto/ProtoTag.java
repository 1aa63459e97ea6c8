// Stand-in for Firebase encoders (protobuf field descriptors) (Protobuf tag annotation value): compile-only.
package proto;

public class ProtoTag {
    public int tag;
    public final int intEncoding;
    public final int kind;

    public ProtoTag(int intEncoding, int kind) {
        this.intEncoding = intEncoding;
        this.kind = kind;
    }
}
