// Stand-in for Firebase components' Qualified (the key of a component) under a renamed name.
package components;

public final class ComponentKey {
    public final Class type;

    public ComponentKey(Class type) {
        this.type = type;
    }

    public static ComponentKey of(Class type) {
        return new ComponentKey(type);
    }
}
