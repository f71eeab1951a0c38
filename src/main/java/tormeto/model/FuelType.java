package tormeto.model;

/**
 * The kind of record form the home screen opens: a fuel stop or another point of interest.
 */
public enum FuelType {
    Fuel,
    Other
}
