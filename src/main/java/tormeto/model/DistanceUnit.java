package tormeto.model;

/**
 * Units of distance a driver can pick (dialog rows in this order); symbol() is shown with speeds.
 */
public enum DistanceUnit {
    Kilometer("km"),
    Mile("mi");

    private final String symbol;

    DistanceUnit(String symbol) {
        this.symbol = symbol;
    }

    public final String symbol() {
        return this.symbol;
    }
}
