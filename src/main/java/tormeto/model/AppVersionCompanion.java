package tormeto.model;

public final class AppVersionCompanion {
    public final K3.a_2 serializer() {
        // Returns the shared singleton built in the static block of AppVersionSerializer.
        return AppVersionSerializer.INSTANCE;
    }
}
