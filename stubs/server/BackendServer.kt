package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Stand-in for the app's backend under api/tax-mile-app/ (the real service is not part of the project):
 * a small HTTP server on this machine that keeps users, sign-up and reset codes, tokens, car plates and
 * trips in memory. The codes it would e-mail are printed ("[mail] ...") and readable through [lastCode].
 * Every answer is the envelope {code, msg, data}; a refused call answers HTTP 200 with a code other
 * than 200 and the message the app shows. Start it with `main [port]` (8080 by default) and point the
 * app at it through the base_url setting (system property tormeto.base_url).
 */
class BackendServer(port: Int = 0, val settings: Settings = Settings()) {

    /** The server's own settings. */
    data class Settings(
        /** When true, sign-up needs the mailed code; when false the account is made at once. */
        val mailCodes: Boolean = true,
        val versionName: String = "1.0.0",
        val versionCode: Long = 1,
        val versionSize: Int = 12_582_912,
        val versionDescription: String = "Trip logging for the mileage tax.",
        val versionUpdatedAt: String = "2026-01-01T00:00:00Z",
        val forceUpgrade: Boolean = false,
        /** Mileage tax per kilometre. */
        val ratePerKm: Double = 0.05,
        val currencySymbol: String = "C$",
        val exportDir: File = File(System.getProperty("java.io.tmpdir"), "tormeto-exports"),
    )

    private class User(val id: Int, val email: String, var password: String, var name: String, val createdAt: String)

    private class Point(val lat: Double, val lng: Double, val speed: Double, val fuelTank: Double, val rpm: Double)

    private class Trip(
        val id: Int, val userId: Int, val start: Instant, val description: String, val obdUuid: String,
        val vin: String, val plateNo: String, val startPlace: String, val startFuel: Double,
    ) {
        val points = mutableListOf<Point>()
        var end: Instant? = null
        var endPlace = ""
        var endFuel = 0.0
        var distanceMeter = 0.0
        var cost = 0.0
    }

    private class Pending(val password: String, val code: String)

    private class Refused(val code: Int, message: String) : Exception(message)

    private val json = Json { ignoreUnknownKeys = true }
    private val users = ConcurrentHashMap<String, User>()
    private val signUps = ConcurrentHashMap<String, Pending>()
    private val resets = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap<String, User>()
    private val plates = ConcurrentHashMap<String, String>()
    private val trips = ConcurrentHashMap<Int, Trip>()
    private var nextUserId = 1
    private var nextTripId = 1

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/$PREFIX") { exchange -> handle(exchange) }
    }

    /** The bound port (a free one when constructed with 0). */
    val port: Int get() = http.address.port

    /** The base URL the app is pointed at. */
    val baseUrl: String get() = "http://localhost:$port/"

    fun start(): BackendServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** The last code "mailed" to this address (sign-up or password reset). */
    fun lastCode(email: String): String? = codes[email]

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val path = exchange.requestURI.path.removePrefix("/$PREFIX")
            val query = parseQuery(exchange.requestURI.rawQuery)
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text).jsonObject
            envelope(200, "ok", route(exchange.requestMethod, path, query, body, exchange))
        } catch (e: Refused) {
            envelope(e.code, e.message ?: "error", null)
        } catch (e: Exception) {
            envelope(400, "Bad request: ${e.message}", null)
        }
        val bytes = answer.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Returns the data of a successful call (with "page" beside it for the trip list). */
    @Synchronized
    private fun route(method: String, path: String, query: Map<String, String>, body: JsonObject, exchange: HttpExchange): JsonObject {
        val data = when ("$method $path") {
            "POST user/register" -> register(body.str("email"), body.str("password"))
            "POST user/register/check/verify_code" -> {
                val email = body.str("email")
                val pending = signUps[email] ?: throw Refused(404, "No sign-up waiting for $email")
                if (pending.code != body.str("verify_code")) throw Refused(400, "Wrong verification code")
                signUps.remove(email)
                codes.remove(email)
                data("user", userJson(createUser(email, pending.password)))
            }
            "POST user/login" -> {
                val user = users[body.str("email")] ?: throw Refused(404, "User not found")
                if (user.password != body.str("password")) throw Refused(401, "Wrong password")
                val token = List(32) { "0123456789abcdef"[Random.nextInt(16)] }.joinToString("")
                tokens[token] = user
                buildJsonObject { put("token", token); put("user", userJson(user)) }
            }
            "POST user/logout" -> {
                user(exchange)
                tokens.remove(token(exchange))
                JsonObject(emptyMap())
            }
            "POST user/reset/password" -> {
                val email = body.str("email")
                if (!users.containsKey(email)) throw Refused(404, "User not found")
                resets[email] = mail(email, "password reset")
                JsonObject(emptyMap())
            }
            "POST user/reset/password/check/verify_code" -> {
                val email = body.str("email")
                val user = users[email] ?: throw Refused(404, "User not found")
                if (resets[email] == null || resets[email] != body.str("verify_code")) throw Refused(400, "Wrong verification code")
                resets.remove(email)
                codes.remove(email)
                user.password = body.str("new_password")
                JsonObject(emptyMap())
            }
            "POST user/change/name" -> {
                val user = user(exchange)
                user.name = body.str("name")
                data("user", userJson(user))
            }
            "GET system/version/android" -> data("version", buildJsonObject {
                put("updated_at", settings.versionUpdatedAt)
                put("platform", "android")
                put("version_name", settings.versionName)
                put("version_code", settings.versionCode)
                put("size", settings.versionSize)
                put("description", settings.versionDescription)
                put("force_upgrade", settings.forceUpgrade)
            })
            "GET car/plate_no" -> {
                user(exchange)
                data("plate_no", JsonPrimitive(plates[query["vin"] ?: ""] ?: ""))
            }
            "POST car/plate_no" -> {
                user(exchange)
                plates[body.str("vin")] = body.str("plate_no")
                data("plate_no", JsonPrimitive(body.str("plate_no")))
            }
            "POST trip/start" -> {
                val user = user(exchange)
                val lat = body.num("lat")
                val lng = body.num("lng")
                val vin = body.str("vin")
                val trip = Trip(
                    nextTripId++, user.id, Instant.now().truncatedTo(ChronoUnit.SECONDS), body.str("description"),
                    body.str("obd_uuid"), vin, body.str("plate_no").ifEmpty { plates[vin] ?: "" },
                    placeLabel(lat, lng), body.num("fuel_tank"),
                )
                trip.points += point(body)
                trips[trip.id] = trip
                buildJsonObject { put("tripID", trip.id); put("place", trip.startPlace) }
            }
            "POST trip/log" -> {
                val trip = runningTrip(user(exchange), body.int("trip_id"))
                trip.points += point(body)
                data("place", JsonPrimitive(placeLabel(body.num("lat"), body.num("lng"))))
            }
            "POST trip/place" -> {
                val user = user(exchange)
                val lat = body.num("lat")
                val lng = body.num("lng")
                val tripId = body.int("trip_id")
                val distance = if (tripId == 0) 0.0 else runningTrip(user, tripId).let { trip ->
                    distanceOf(trip.points) + distanceMeter(trip.points.last().lat, trip.points.last().lng, lat, lng)
                }
                buildJsonObject { put("distance_meter", distance); put("place", placeLabel(lat, lng)) }
            }
            "POST trip/stop" -> {
                val trip = runningTrip(user(exchange), body.int("trip_id"))
                trip.points += point(body)
                trip.end = Instant.now().truncatedTo(ChronoUnit.SECONDS)
                trip.endPlace = placeLabel(body.num("lat"), body.num("lng"))
                trip.endFuel = body.num("fuel_tank")
                trip.distanceMeter = distanceOf(trip.points)
                trip.cost = Math.round(trip.distanceMeter / 1000 * settings.ratePerKm * 100) / 100.0
                tripJson(trip)
            }
            "GET trip/list" -> {
                val pageSize = query["pageSize"]?.toIntOrNull() ?: 10
                val pageNum = query["pageNum"]?.toIntOrNull() ?: 1
                val chosen = tripsOf(user(exchange), query["start"]?.toDateOrNull(), query["end"]?.toDateOrNull())
                val page = chosen.drop((pageNum - 1).coerceAtLeast(0) * pageSize).take(pageSize)
                return buildJsonObject {
                    put("data", buildJsonObject {
                        put("trips", buildJsonArray { page.forEach { add(tripJson(it)) } })
                        put("sum_mileage", chosen.sumOf { it.distanceMeter })
                        put("sum_cost", chosen.sumOf { it.cost })
                    })
                    put("page", buildJsonObject { put("total", chosen.size); put("pageSize", pageSize); put("pageNum", pageNum) })
                }
            }
            "POST trip/export" -> {
                val user = user(exchange)
                val today = LocalDate.now(ZoneOffset.UTC)
                val from = when (val range = body.str("range")) {
                    "today" -> today
                    "last3" -> today.minusDays(2)
                    "last7" -> today.minusDays(6)
                    "all" -> null
                    else -> throw Refused(400, "Unknown range $range")
                }
                val chosen = tripsOf(user, from, null)
                settings.exportDir.mkdirs()
                val file = File(settings.exportDir, "trips-${user.id}-${body.str("range")}.csv")
                file.writeText(buildString {
                    append("id,start_time,end_time,plate_no,start_addr,end_addr,distance_meter,total_cost\n")
                    chosen.forEach {
                        append("${it.id},${it.start},${it.end ?: ""},${it.plateNo},\"${it.startPlace}\",\"${it.endPlace}\",${it.distanceMeter},${it.cost}\n")
                    }
                })
                println("[export] ${chosen.size} trips of ${user.email} written to $file")
                data("file", JsonPrimitive(file.path))
            }
            else -> throw Refused(404, "No such call: $method $path")
        }
        return buildJsonObject { put("data", data) }
    }

    private fun register(email: String, password: String): JsonObject {
        if (users.containsKey(email)) throw Refused(409, "This email is already registered")
        if (settings.mailCodes) {
            signUps[email] = Pending(password, mail(email, "sign-up"))
        } else {
            createUser(email, password)
        }
        return data("enable_email", JsonPrimitive(settings.mailCodes))
    }

    /** "Mails" a fresh 6-digit code: prints it and keeps it for [lastCode]. */
    private fun mail(email: String, purpose: String): String {
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[email] = code
        println("[mail] $purpose code for $email: $code")
        return code
    }

    private fun createUser(email: String, password: String): User =
        User(nextUserId++, email, password, email.substringBefore('@'), Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
            .also { users[email] = it }

    private fun token(exchange: HttpExchange): String =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: ""

    private fun user(exchange: HttpExchange): User =
        tokens[token(exchange)] ?: throw Refused(401, "Please sign in again")

    private fun runningTrip(user: User, id: Int): Trip {
        val trip = trips[id]
        if (trip == null || trip.userId != user.id) throw Refused(404, "Trip $id not found")
        if (trip.end != null) throw Refused(409, "Trip $id has already ended")
        return trip
    }

    private fun tripsOf(user: User, from: LocalDate?, to: LocalDate?): List<Trip> = trips.values
        .filter { it.userId == user.id }
        .filter { trip ->
            val day = trip.start.atZone(ZoneOffset.UTC).toLocalDate()
            (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
        }
        .sortedByDescending { it.id }

    private fun point(body: JsonObject) =
        Point(body.num("lat"), body.num("lng"), body.num("speed"), body.num("fuel_tank"), body.num("engine_rpm"))

    private fun userJson(user: User) = buildJsonObject {
        put("id", user.id)
        put("created_at", user.createdAt)
        put("email", user.email)
        put("name", user.name)
        put("avatar", "")
        put("tenant_id", 1)
        put("tenant_name", "tax-mile")
        put("is_verify_email", true)
        put("expired_at", "")
    }

    private fun tripJson(trip: Trip) = buildJsonObject {
        val first = trip.points.first()
        val last = trip.points.last()
        put("id", trip.id)
        put("created_at", trip.start.toString())
        put("user_id", trip.userId)
        put("tenant_id", 1)
        put("start_time", trip.start.toString())
        put("end_time", trip.end?.toString() ?: "")
        put("status", if (trip.end == null) 0 else 1)
        put("description", trip.description)
        put("obd_uuid", trip.obdUuid)
        put("vin", trip.vin)
        put("plate_no", trip.plateNo)
        put("start_addr", buildJsonObject { put("lat", first.lat); put("lng", first.lng); put("place", trip.startPlace) })
        put("end_addr", buildJsonObject {
            put("lat", if (trip.end == null) 0.0 else last.lat)
            put("lng", if (trip.end == null) 0.0 else last.lng)
            put("place", trip.endPlace)
        })
        put("start_fuel", trip.startFuel)
        put("end_fuel", trip.endFuel)
        put("distance_meter", trip.distanceMeter)
        put("total_cost", buildJsonObject { put("amount", trip.cost); put("symbol", settings.currencySymbol) })
    }

    private fun data(key: String, value: JsonElement) = buildJsonObject { put(key, value) }

    private fun envelope(code: Int, msg: String, answer: JsonObject?) = buildJsonObject {
        put("code", code)
        put("msg", msg)
        answer?.forEach { (key, value) -> put(key, value) }
    }

    private fun JsonObject.str(key: String): String = this[key]?.jsonPrimitive?.contentOrNull ?: ""

    private fun JsonObject.num(key: String): Double = this[key]?.jsonPrimitive?.doubleOrNull ?: 0.0

    private fun JsonObject.int(key: String): Int = this[key]?.jsonPrimitive?.intOrNull ?: 0

    private fun String.toDateOrNull(): LocalDate? = if (isBlank()) null else LocalDate.parse(this)

    companion object {
        const val PREFIX = "api/tax-mile-app/"

        /** A label for a position: its coordinates to about 10 m. */
        fun placeLabel(lat: Double, lng: Double): String =
            "%.4f°%s, %.4f°%s".format(Math.abs(lat), if (lat < 0) "S" else "N", Math.abs(lng), if (lng < 0) "W" else "E")

        /** Great-circle distance in metres. */
        fun distanceMeter(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
            return 2 * 6_371_000.0 * asin(sqrt(a))
        }

        private fun distanceOf(points: List<Point>): Double =
            points.zipWithNext { a, b -> distanceMeter(a.lat, a.lng, b.lat, b.lng) }.sum()

        private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { part ->
                URLDecoder.decode(part.substringBefore('='), "UTF-8") to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
            }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Backend stand-in serving ${server.baseUrl}$PREFIX")
        }
    }
}
