/*
 * Calendar date validator that puts no limit on which days can be picked. TripActionClickListener
 * uses it to build its picker constraints.
 */
package app.trip;

import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts every date. It has no state, so nothing is written to the parcel and CREATOR reads
 * nothing back.
 */
public final class AnyDateValidator implements CalendarConstraints.DateValidator {
        public static final Creator<AnyDateValidator> CREATOR = new Creator<AnyDateValidator>() {
            @Override
            public AnyDateValidator createFromParcel(Parcel source) {
                return new AnyDateValidator();
            }

            @Override
            public AnyDateValidator[] newArray(int size) {
                return new AnyDateValidator[size];
            }
        };

        @Override
        public final boolean isValid(long date) {
            // Every epoch-millisecond date passes, so the picker disables no day.
            return true;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Writes nothing; it only throws if dest is null.
            Intrinsics.checkNotNullParameter(dest, "dest");
        }

        @Override
        public final int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

}
