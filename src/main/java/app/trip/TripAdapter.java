/*
 * RecyclerView adapter over a list of Trip objects. setTrips replaces the whole list and redraws
 * it. onBindViewHolder fills one TripViewHolder with the start time in the device zone, plate,
 * addresses, distance, fuel in the stored unit and cost with its currency prefix, and makes the
 * card toast the start time when clicked. TripActionClickListener and TripPageUpdater read trips
 * directly to check for emptiness and to work out the next page.
 */
package app.trip;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

import com.zenvabex.tormeto.MyApp;
import com.zenvabex.tormeto.R;

import format.ValueFormat;
import kotlin.jvm.internal.Intrinsics;
import tormeto.model.Currency;
import tormeto.model.FuelUnit;
import tormeto.model.Trip;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TripAdapter extends RecyclerView.Adapter {
    /**
     * Raw list cast to Trip on every read. In the shown code it changes only through setTrips.
     */
    public final ArrayList trips;
    public final Context context;

    /**
     * Elements are copied in, so later changes to the caller's list do not show here. Every row is
     * then redrawn, since no difference is computed.
     */
    public final void setTrips(final List newTrips) {
        trips.clear();
        trips.addAll(newTrips);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TripViewHolder tripHolder = (TripViewHolder) holder;
        Intrinsics.checkNotNullParameter(tripHolder, "holder");
        final TextView timeText = tripHolder.timeText;
        final String utcTime = ((Trip) trips.get(position)).getStartTime();// ISO 格式
        Intrinsics.checkNotNullParameter(utcTime, "utcTime");

        // parse needs an ISO date-time with an offset or zone and throws otherwise, which fails
        // the bind. For example, 14:05 UTC shown in a UTC+2 zone reads "... at 16:05", with a full
        // English month name and no zero-padding on the day.
        final String formattedTime = ZonedDateTime.parse(utcTime)
                .withZoneSameInstant(ZoneId.systemDefault())  // 转为本地时区
                .format(DateTimeFormatter.ofPattern("d MMMM 'at' HH:mm", Locale.ENGLISH));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(...)");
        timeText.setText(formattedTime);

        tripHolder.descriptionText.setText(((Trip) trips.get(position)).getPlateNo());
        tripHolder.fromText.setText(((Trip) trips.get(position)).getStartAddr().getLabel());
        tripHolder.toText.setText(((Trip) trips.get(position)).getEndAddr().getLabel());

        tripHolder.amountText.setText(
                ValueFormat.formatDistance(((Trip) trips.get(position)).getDistanceMeter()));

        final TextView fuelText = tripHolder.fuelText;
        final double liters = ((Trip) trips.get(position)).getEndFuel();
        // 3.785411784 liters per US gallon; for example, 37.85 L shows as 10.0 gal.
        final double gallons = liters / 3.785411784;
        // MyApp.instance must already be set. Preferences are read on each bind, so a unit change
        // appears the next time a row is bound.
        final MyApp app = MyApp.instance;
        final SharedPreferences preferences =
                app.getSharedPreferences("TormeToPreferences",
                        Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");

        final String storedUnit = preferences.getString("unit_fuel", "");
        String unitSetting = "";
        if (storedUnit != null) {
            unitSetting = storedUnit;
        }
        // An empty or missing "unit_fuel" falls back to Liter. Any other text must match a
        // FuelUnit constant name exactly, or valueOf throws IllegalArgumentException.
        final FuelUnit unit =
                (unitSetting.length() == 0) ? FuelUnit.Liter : FuelUnit.valueOf(unitSetting);
        final String unitStr;
        switch (unit) {
            case Gallon:
                // One decimal place. Without an explicit locale, String.format uses the device
                // default, so the decimal separator may be a comma.
                unitStr = String.format("%.1f %s", gallons, unit.getAbbreviation());
                break;
            case Liter:
                unitStr = String.format("%.1f %s", liters, unit.getAbbreviation());
                break;
            default:
                // Reached for any FuelUnit constant other than Gallon and Liter.
                throw new NoWhenBranchMatchedException();
        }
        fuelText.setText(unitStr);

        final TextView costText = tripHolder.costText;
        final double amount = ((Trip) trips.get(position)).getTotalCost().getAmount();
        final String symbol = ((Trip) trips.get(position)).getTotalCost().getSymbol();
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        Currency currency;
        // The symbol is matched against the two known currencies; any other symbol is shown with
        // the CanadianDollar prefix.
        if (symbol.equals(Currency.CanadianDollar.getSymbol())) {
            currency = Currency.CanadianDollar;
        } else if (symbol.equals(Currency.Dollar.getSymbol())) {
            currency = Currency.Dollar;
        } else {
            currency = Currency.CanadianDollar;// 默认处理
        }
        // Two decimals; for example, amount 12.5 shows as the prefix followed by "12.50".
        final String costStr =
                String.format("%s %.2f", currency.getPrefix(), amount);
        costText.setText(costStr);

        // A new listener is made on each bind and holds the position at bind time.
        TripTimeClickListener clickListener = new TripTimeClickListener(this, position);
        tripHolder.cardView.setOnClickListener(clickListener);
    }

    @Override
    public final int getItemCount() {
        return trips.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so it follows the row slot, not the trip.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(
                parent.getContext());
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = inflater.inflate(R.layout.item_trip,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new TripViewHolder(view);
    }

    public TripAdapter(Context context) {
        this.context = context;
        this.trips = new ArrayList();
    }
}
