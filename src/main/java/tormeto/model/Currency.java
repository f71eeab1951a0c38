package tormeto.model;

/**
 * The currencies a driver can pick (dialog rows in this order). symbol is what the server puts in
 * a trip's cost, code is shown in the trip list summary, prefix before each trip's amount.
 */
public enum Currency {
    CanadianDollar("C$", "CAD", "CA$"),
    Dollar("$", "USD", "US$");

    private final String symbol;
    private final String code;
    private final String prefix;

    Currency(String symbol, String code, String prefix) {
        this.symbol = symbol;
        this.code = code;
        this.prefix = prefix;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getPrefix() {
        return this.prefix;
    }
}
