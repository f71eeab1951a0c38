package network

import com.zenvabex.tormeto.MyApp
import com.zenvabex.tormeto.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's one HTTP client for the backend under api/tax-mile-app/. The base URL is a setting: the
 * system property "tormeto.base_url" when set, else the base_url string resource.
 */
object ApiClient {
    /** The app's one Json, tolerant of keys the models do not know. */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    private const val TAG = "ApiClient"
    private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty("tormeto.base_url") ?: MyApp.instance.getString(R.string.base_url)
        return if (url.endsWith("/")) url else "$url/"
    }

    /** GET base + path; the saved TOKEN is sent when auth is true. */
    @JvmStatic
    fun get(tag: String, path: String, auth: Boolean): String =
        execute(tag, Request.Builder().url(baseUrl() + path).get(), auth)

    /** POST of a map as a JSON object, with the saved TOKEN. */
    @JvmStatic
    fun post(tag: String, path: String, body: Map<*, *>): String = postJson(tag, path, toJson(body), true)

    /** POST of a map as a JSON object, without a token (the account calls). */
    @JvmStatic
    fun postNoAuth(tag: String, path: String, body: Map<*, *>): String = postJson(tag, path, toJson(body), false)

    /** POST of a JSON string. */
    @JvmStatic
    fun postJson(tag: String, path: String, body: String, auth: Boolean): String =
        execute(tag, Request.Builder().url(baseUrl() + path).post(body.toRequestBody(JSON_TYPE)), auth)

    /**
     * The sign-up call: (true, "") when the server mailed a code to confirm, (false, "") when the account
     * is ready at once, (false, message) when it refused.
     */
    @JvmStatic
    fun register(email: String, password: String): Pair<Boolean, String> = try {
        val body = postNoAuth("register", "api/tax-mile-app/user/register", mapOf("email" to email, "password" to password))
        val response = json.decodeFromString(tormeto.model.UserRegisterResponse.Companion.serializer(), body) as tormeto.model.UserRegisterResponse
        Pair(response.data.enableEmail, "")
    } catch (e: Exception) {
        Pair(false, e.message.toString())
    }

    private fun toJson(body: Map<*, *>): String = JsonObject(body.entries.associate { (key, value) ->
        key.toString() to when (value) {
            null -> JsonNull
            is JsonElement -> value
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }).toString()

    /**
     * Returns the body of a 2xx answer whose envelope code is 200. Otherwise throws an IOException whose
     * message is the server's msg, or the transport's message.
     */
    private fun execute(tag: String, builder: Request.Builder, auth: Boolean): String {
        if (auth) {
            val token = obd.ObdStatus.getPreferences().getString("TOKEN", "") ?: ""
            builder.header("Authorization", "Bearer $token")
        }
        client.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string() ?: ""
            val envelope = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull()
            val code = envelope?.get("code")?.jsonPrimitive?.intOrNull
            if (response.isSuccessful && (code == null || code == 200)) {
                return text
            }
            val msg = envelope?.get("msg")?.jsonPrimitive?.contentOrNull
            android.util.Log.w(TAG, "$tag: ${response.code} $msg")
            throw IOException(msg ?: "HTTP ${response.code}")
        }
    }
}
