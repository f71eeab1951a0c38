package tormeto.model;

/**
 * serializer() always returns the same shared PageSerializer instance, never a new one.
 */
public final class PageCompanion {
    public final K3.a_2 serializer() {
        return PageSerializer.INSTANCE;
    }
}
