package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class Cost {
    public static final CostCompanion Companion = new CostCompanion();
    private final double amount;
    private final String symbol;

    /**
     * seen1 must have bits 0 and 1 set (mask 3), so both amount and symbol are required. For
     * example, seen1 = 1 means symbol is missing and is rejected.
     */
    public Cost(int seen1, double amount, String symbol) {
        if (3 != (seen1 & 3)) {
            O3.N_2.d(seen1, 3, CostSerializer.INSTANCE.d());
            throw null;
        }
        this.amount = amount;
        this.symbol = symbol;
    }

    public static final void write(Cost self, Q3.t_2 output, SerialDescriptor serialDesc) {
        output.g(serialDesc, 0, self.amount);
        output.u(serialDesc, 1, self.symbol);
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Cost) {
            Cost cost = (Cost) other;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // keeps equals consistent with Double.hashCode.
            return Double.compare(this.amount, cost.amount) == 0 && s3.g.a(this.symbol, cost.symbol);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Double.hashCode(this.amount) * 31) + this.symbol.hashCode();
    }

    @Override
    public final String toString() {
        return "Cost(amount=" + this.amount + ", symbol=" + this.symbol + ")";
    }
}
