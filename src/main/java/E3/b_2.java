package E3;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import s3.Intrinsics;

public final class b_2 extends F3.a_2 implements a_2 {

    public static final AtomicReferenceFieldUpdater c = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "_state$volatile");
    private volatile Object _state$volatile;
    public int b;

    public b_2(Object obj) {
        this._state$volatile = obj;
    }

    /**
     * Sets the state and advances the sequence counter; an equal value leaves both unchanged.
     */
    public final void a(Object obj) {
        if (obj == null) {
            // Null is stored as the shared marker, so comparisons and readers never meet a raw
            // null.
            obj = F3.a_2.a;
        }
        int sequence;
        synchronized (this) {
            AtomicReferenceFieldUpdater updater = c;
            if (Intrinsics.areEqual(updater.get(this), obj)) {
                return;
            }
            updater.set(this, obj);
            sequence = this.b;
            // An odd sequence means another update is running; bump it so that update sees the change.
            if ((sequence & 1) != 0) {
                sequence += 2;
                this.b = sequence;
                return;
            }
            sequence++;
            this.b = sequence;
        }
        // Ends only when no other update bumped the counter since the last look; the final
        // increment makes it even again.
        while (true) {
            synchronized (this) {
                int current = this.b;
                if (current == sequence) {
                    sequence++;
                    this.b = sequence;
                    return;
                }
                sequence = current;
            }
        }
    }
}
