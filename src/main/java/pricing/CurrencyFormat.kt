package pricing

import android.content.Context
import com.zenvabex.tormeto.R
import obd.ObdStatus
import tormeto.model.Currency

/** The currency the driver chose on the Person tab (prefs unit_currency; Dollar when unset). */
object CurrencyFormat {
    @JvmStatic
    fun currency(): Currency {
        val name = ObdStatus.getPreferences().getString("unit_currency", "") ?: ""
        return if (name.isEmpty()) Currency.Dollar else Currency.valueOf(name)
    }

    /** The chosen currency's name, as the Person tab lists it. */
    @JvmStatic
    fun currencyLabel(context: Context): String =
        context.getString(if (currency() == Currency.CanadianDollar) R.string.currency_cad else R.string.currency_usd)
}
