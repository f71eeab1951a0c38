package tormeto.model;

public final class AppVersionDataCompanion {
    public final K3.a_2 serializer() {
        // Returns the shared singleton built in the static block of AppVersionDataSerializer.
        return AppVersionDataSerializer.INSTANCE;
    }
}
