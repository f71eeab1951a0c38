package report

import network.ApiClient
import obd.ObdStatus
import tormeto.model.LocationResponse
import tormeto.model.TripObdLog
import tormeto.model.TripStart
import tormeto.model.TripStartResponse

/**
 * The trip calls of the Home tab. Each returns "" on success or the error text to show, and keeps what
 * the server answers in ObdStatus: the place, the running trip and its distance so far.
 */
object TripReports {

    /** Resolves the place at (lat, lng) and, for a running trip (tripId > 0), the distance driven. */
    @JvmStatic
    fun buildTaxReport(tripId: Int, lat: Double, lng: Double): String = report {
        val body = ApiClient.post("tripPlace", "api/tax-mile-app/trip/place", mapOf("trip_id" to tripId, "lat" to lat, "lng" to lng))
        val data = (ApiClient.json.decodeFromString(LocationResponse.Companion.serializer(), body) as LocationResponse).data
        ObdStatus.setPlace(data.place)
        if (tripId > 0) ObdStatus.setTripDistance(data.distanceMeter)
    }

    /** Starts a trip; its id, start place and date become the running trip's. */
    @JvmStatic
    fun buildStartReport(start: TripStart): String = report {
        val body = ApiClient.postJson("tripStart", "api/tax-mile-app/trip/start",
            ApiClient.json.encodeToString(TripStart.Companion.serializer(), start), true)
        val data = (ApiClient.json.decodeFromString(TripStartResponse.Companion.serializer(), body) as TripStartResponse).data
        ObdStatus.startTrip(data.tripID, data.place)
    }

    /** Stops the trip with its last log point; the server computes mileage and cost. */
    @JvmStatic
    fun buildObdReport(log: TripObdLog): String = report {
        ApiClient.postJson("tripStop", "api/tax-mile-app/trip/stop",
            ApiClient.json.encodeToString(TripObdLog.Companion.serializer(), log), true)
        ObdStatus.endTrip()
    }

    private inline fun report(call: () -> Unit): String = try {
        call()
        ""
    } catch (e: Exception) {
        e.message.toString()
    }
}
