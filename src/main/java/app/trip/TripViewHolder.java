/*
 * Holds the views of one trip row, each looked up once by id from the item layout, so
 * TripAdapter.onBindViewHolder can set them without searching the view tree on every bind. Every
 * lookup is checked, so a layout missing any of these ids fails here at construction.
 */
package app.trip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvabex.tormeto.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class TripViewHolder extends RecyclerView.ViewHolder {
    /**
     * The text views are filled on each bind: the local start time, plate number, start and end
     * address labels, formatted distance, end fuel and total cost.
     */
    public final TextView timeText;
    public final TextView descriptionText;
    public final TextView fromText;
    public final TextView toText;
    public final TextView amountText;
    public final TextView fuelText;
    public final TextView costText;
    /**
     * The whole card, whose click listener is replaced on every bind with one for the bound
     * position.
     */
    public final MaterialCardView cardView;

    public TripViewHolder(final View itemView) {
        super(itemView);
        // The generic findViewById result is cast to the declared type, so a view of another type
        // under this id throws ClassCastException, and a missing one fails the null check.
        final TextView timeTemp = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeTemp, "findViewById(...)");
        timeText = timeTemp;

        final TextView descriptionTemp = itemView.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(descriptionTemp, "findViewById(...)");
        descriptionText = descriptionTemp;

        final TextView fromTemp = itemView.findViewById(R.id.tv_from);
        Intrinsics.checkNotNullExpressionValue(fromTemp, "findViewById(...)");
        fromText = fromTemp;

        final TextView toTemp = itemView.findViewById(R.id.tv_to);
        Intrinsics.checkNotNullExpressionValue(toTemp, "findViewById(...)");
        toText = toTemp;

        final TextView amountTemp = itemView.findViewById(R.id.tv_amount);
        Intrinsics.checkNotNullExpressionValue(amountTemp, "findViewById(...)");
        amountText = amountTemp;

        final TextView fuelTemp = itemView.findViewById(R.id.tv_fuel);
        Intrinsics.checkNotNullExpressionValue(fuelTemp, "findViewById(...)");
        fuelText = fuelTemp;

        final TextView costTemp = itemView.findViewById(R.id.tv_cost);
        Intrinsics.checkNotNullExpressionValue(costTemp, "findViewById(...)");
        costText = costTemp;

        final MaterialCardView cardTemp = itemView.findViewById(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(cardTemp, "findViewById(...)");
        cardView = cardTemp;
    }
}
