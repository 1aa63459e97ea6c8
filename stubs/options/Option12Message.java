// Stand-in for an ML Kit barcode bundled option message (protobuf-lite): compile-only.
package options;

public class Option12Message extends DefaultOptionMessage {
}
