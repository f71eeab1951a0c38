/*
 * Loads one page of trips on the IO dispatcher, then updates the list, the summary line and the
 * refresh layout. Results come back through three reference holders passed to the fetch coroutine.
 * They are read in a finally block, so the UI is updated even when the fetch throws.
 */
package app.trip

import com.zenvabex.tormeto.ui.trip.TripFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tormeto.model.Currency
import tormeto.model.TripListData
import format.ValueFormat
import pricing.CurrencyFormat

/** Fetch trips for the page and update the adapter/summary. */
suspend fun TripFragment.loadTripsAndRefresh(
    pageNum: Int,
    startDate: Ref.ObjectRef<String>,
    endDate: Ref.ObjectRef<String>
) {
    val succeeded = Ref.BooleanRef()
    val hasMore = Ref.BooleanRef()
    val data = Ref.ObjectRef<TripListData>()
    try {
        withContext(Dispatchers.IO) {
            TripListCoroutine(
                startDate,
                endDate,
                pageNum,
                data,
                hasMore,
                succeeded,
                null
            ).invoke(this, null)
        }
    } finally {
        val tripBinding = binding
        if (data.element != null) {
            val new = data.element!!.trips!!
            // Page 1 replaces the list; any other page appends the fetched trips.
            if (pageNum == 1) {
                adapter.setTrips(new)
            } else {
                val oldSize = adapter.trips.size
                adapter.trips.addAll(new)
                // Notifies only the appended range: with 20 rows already shown and 10 fetched,
                // that is positions 20 to 29.
                adapter.notifyItemRangeInserted(oldSize, new.size)
            }
            // Resolve the chosen currency from its symbol, defaulting to Canadian dollars.
            var currency = Currency.CanadianDollar
            val symbol = CurrencyFormat.currency().symbol
            // Only an exact match with Dollar's symbol switches the currency; any other symbol
            // keeps Canadian dollars.
            if (symbol != currency.symbol) {
                if (symbol == Currency.Dollar.symbol) {
                    currency = Currency.Dollar
                }
            }
            // Cost is shown with two decimals, so 12.5 becomes 12.50.
            tripBinding.summary.text = "MILEAGE: " +
                    "${
                        ValueFormat.format(data.element!!.sumMileage)
                    } · COST: ${String.format("%s %.2f", currency.code, data.element!!.sumCost)}"
        } else {
            // With no data, the list is cleared.
            adapter.setTrips(emptyList<Any>())
        }
        // Waits 100 ms, and passes hasMore negated to mark that no further pages exist.
        tripBinding.refreshLayout.finishLoadMore(100, succeeded.element, hasMore.element.not())
        tripBinding.refreshLayout.finishRefresh(succeeded.element)
    }
}
