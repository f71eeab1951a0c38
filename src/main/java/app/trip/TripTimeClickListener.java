/*
 * Card click handler that shows a trip's start time as a short toast, converted from its ISO zoned
 * form to the device's zone and using the adapter's context.
 */
package app.trip;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import tormeto.model.Trip;

public final class TripTimeClickListener implements View.OnClickListener {
    public final TripAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        final Context context = adapter.context;
        // Reads the trip at the position captured at bind time; if the list has since shrunk below
        // that index, get throws.
        final String utcTime = ((Trip) adapter.trips.get(position)).getStartTime();// ISO 格式
        Intrinsics.checkNotNullParameter(utcTime, "utcTime");

        // Same pattern as the adapter's time text. For example, 09:30 UTC in a UTC+1 zone shows as
        // "... at 10:30".
        final String formattedTime = ZonedDateTime.parse(utcTime)
                .withZoneSameInstant(ZoneId.systemDefault())  // 转为本地时区
                .format(DateTimeFormatter.ofPattern("d MMMM 'at' HH:mm", Locale.ENGLISH));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(...)");
        Intrinsics.checkNotNullParameter(context, "context");
        Toast.makeText(context, formattedTime, Toast.LENGTH_SHORT).show();
    }

    public TripTimeClickListener(TripAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
