// Stand-in for Firebase components' ComponentFactory under a renamed name.
package components;

import androidx.appcompat.widget.c4_2;

public interface InstanceFactory {
    Object create(c4_2 container);
}
