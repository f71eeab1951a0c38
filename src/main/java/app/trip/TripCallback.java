/*
 * A single Function1 whose behaviour is chosen by kind, with target holding the object each branch
 * needs. Kind 0 takes a picked date range, stores its bounds on the TripFragment, shows them as
 * text and starts a refresh. Kind 1 describes an element of a SerialDescriptor, and kind 2 renders
 * a collection element. Kind 3 saves a Location's coordinates to preferences and logs them, and
 * any other kind reads a regex match group by index. A target or value of the wrong type for the
 * kind fails with ClassCastException.
 */
package app.trip;

import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;
import android.widget.TextView;

import com.zenvabex.tormeto.service.LocationService;
import com.zenvabex.tormeto.ui.trip.TripFragment;

import kotlin.collections.AbstractCollection;
import kotlin.Unit;
import binding.FragmentTripBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchGroupCollection;
import androidx.core.util.Pair;
import obd.ObdStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripCallback implements Function1 {
    /**
     * Set at construction; TripActionClickListener passes 0 along with the fragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final TripFragment fragment = (TripFragment) target;
                // Pair of epoch milliseconds. Each end must be non-null, or the checks below
                // throw.
                final Pair range = (Pair) value;
                Object start = range.first;
                Intrinsics.checkNotNullExpressionValue(start, "first");
                fragment.startMillis = ((Number) start).longValue();
                Object end = range.second;
                Intrinsics.checkNotNullExpressionValue(end, "second");
                fragment.endMillis = ((Number) end).longValue();
                // The picker's days are midnight UTC: formatted in UTC with English short month
                // names, whatever the device zone and locale.
                SimpleDateFormat format =
                        new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String startStr = format.format(new Date(fragment.startMillis));
                // Both ends use the "d MMM yyyy" pattern and are joined with " ~ ".
                String endStr = format.format(new Date(fragment.endMillis));

                FragmentTripBinding binding = fragment.binding;
                // binding is null once the fragment's view is gone, and this check then throws.
                Intrinsics.checkNotNull(binding);
                final TextView dateText = binding.dateText;
                final String startEnd = startStr + " ~ " + endStr;
                dateText.setText(startEnd);

                FragmentTripBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                // Starts a refresh as if the user had pulled, so the list reloads through the
                // layout's refresh listener using the new bounds.
                binding1.refreshLayout.autoRefresh();
                return unit;
            }
            case 1:
                final int targetIndex = ((Integer) value).intValue();
                // Produces "elementName: serialName" for the element at that index, with the
                // serial name taken from the element's own descriptor.
                return ((SerialDescriptor) target).getElementName(targetIndex) + ": " +
                        ((SerialDescriptor) target).getElementDescriptor(targetIndex).getSerialName();
            case 2:
                // Identity comparison: the collection appearing inside itself prints as "(this
                // Collection)" rather than recursing.
                return value == (AbstractCollection) target ? "(this Collection)" : String.valueOf(value);
            case 3:
                final String tag = ((LocationService) target).TAG;
                final Location location = (Location) value;

                if (location != null) {
                    final double lat = location.getLatitude();
                    final double lng = location.getLongitude();
                    // Latitude and longitude are stored as decimal strings under LOCATION_LAT and
                    // LOCATION_LNG. apply writes each to disk in the background.
                    SharedPreferences.Editor editor = ObdStatus.getPreferences().edit();
                    editor.putString("LOCATION_LAT", String.valueOf(lat));
                    editor.apply();
                    SharedPreferences.Editor editor2 = ObdStatus.getPreferences().edit();
                    editor2.putString("LOCATION_LNG", String.valueOf(lng));
                    editor2.apply();
                    Log.d(tag,
                            "CurLocation Lat: " + location.getLatitude() + ", Lng: " + location.getLongitude());
                    return unit;
                } else {
                    // A null location is only logged; previously stored coordinates are left as
                    // they were.
                    Log.d(tag, "CurLocation still null");
                    return unit;
                }
            default:
                // value must be an Integer group index. get returns null for a group that took
                // part in no match.
                return ((MatchGroupCollection) target).get((Integer) value);


        }
    }
    public TripCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
