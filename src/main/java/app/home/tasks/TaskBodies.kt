package app.home.tasks

import data.ObdData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import tormeto.model.TripObdLog
import tormeto.model.TripStart

/*
 * The forms in which the Kotlin tasks call the Java coroutine bodies beside them: each runs its body in
 * the calling coroutine, through the body's own invoke, and returns the text the body left in its
 * holder ("" on success, else the error text).
 */

internal suspend fun TripStart.computeDefault(at: Pair<Double, Double>): String = runBody { ComputeDefaultCoroutine(it, at, this, null) }

internal suspend fun TripStart.computeDefaultAlt(at: Pair<Double, Double>): String = runBody { ComputeDefaultAltCoroutine(it, at, this, null) }

internal suspend fun TripObdLog.computeTax(at: Pair<Double, Double>, tripId: Int): String = runBody { ComputeTaxCoroutine(it, tripId, at, this, null) }

internal suspend fun TripObdLog.computeTaxAlt(at: Pair<Double, Double>, tripId: Int): String = runBody { ComputeTaxAltCoroutine(it, tripId, at, this, null) }

internal suspend fun ObdData.fetchPlateNo(): String = runBody { FetchPlateNoCoroutine(it, this, null) }

internal suspend fun SavePlateNoCoroutine(vin: String, plateNo: String): String =
    runBody { SavePlateNoCoroutine(it, vin, plateNo, null) }

internal suspend fun updateResultCoroutine(holder: Ref.ObjectRef<String>, tripId: Int, at: Pair<Double, Double>) {
    runBody(holder) { UpdateResultCoroutine(it, tripId, at, null) }
}

@Suppress("UNCHECKED_CAST")
private suspend fun runBody(holder: Ref.ObjectRef<String> = Ref.ObjectRef(), body: (Ref.ObjectRef<String>) -> (Any?, Any?) -> Any?): String {
    holder.element = ""
    coroutineScope { (body(holder) as suspend CoroutineScope.() -> Any?).invoke(this) }
    return holder.element
}
