package tormeto.model;

/**
 * Units of fuel a driver can pick (dialog rows in this order); the abbreviation follows amounts.
 */
public enum FuelUnit {
    Gallon("gal"),
    Liter("L");

    private final String abbreviation;

    FuelUnit(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public final String getAbbreviation() {
        return this.abbreviation;
    }
}
