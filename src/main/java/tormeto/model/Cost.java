/*
 * Holds an immutable amount together with a symbol string, and CostSerializer converts it to and
 * from encoded form. The serializer's deserialize builds a Cost through the constructor that takes
 * a mask of seen elements. Its serialize calls writeSelf, which writes amount at index 0 and
 * symbol at index 1. Equality, hashing and toString cover both fields.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Cost {
    public static final CostCompanion Companion = new CostCompanion();
    private final double amount;
    private final String symbol;

    /**
     * seen must have bits 0 and 1 set (mask 3), so both amount and symbol are required. For
     * example, seen = 1 means symbol is missing and is rejected.
     */
    public Cost(int seen, double amount, String symbol) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CostSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.amount = amount;
        this.symbol = symbol;
    }

    /**
     * Writes amount as element 0 and symbol as element 1, which must match the element order of
     * the descriptor in CostSerializer.
     */
    public static final void writeSelf(Cost self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeDoubleElement(serialDesc, 0, self.amount);
        output.encodeStringElement(serialDesc, 1, self.symbol);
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
            // Double.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different,
            // unlike the == operator.
            return Double.compare(this.amount, cost.amount) == 0 && Intrinsics.areEqual(this.symbol, cost.symbol);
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
