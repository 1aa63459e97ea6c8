// Stand-in for an ML Kit log event builder (renamed): only the members this app calls.
package app.events;

import com.google.android.gms.internal.mlkit_vision_face_bundled.qb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.va;

public class EventStoreFactory {
    public final int kind;
    public qb type;
    public va event;

    public EventStoreFactory(int kind) {
        this.kind = kind;
    }
}
