package K3;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.UnknownFieldException (final in the
 * real library, so this carries the real exception's message): thrown for an element index the
 * descriptor does not have.
 */
public final class d_2 extends SerializationException {
    public d_2(int index) {
        super(new UnknownFieldException(index).getMessage());
    }
}
