/*
 * Checks the app's request and response models against JSON shaped like the server's, through
 * ApiClient.json, the same Json instance the app uses. The decode and encode helpers take any
 * serializer as Object, so each Java test can pass a Kotlin companion serializer() without
 * spelling out generic types. Decoding tests read values back through getters and expect
 * MissingFieldException for absent required keys. Encoding tests parse the output back into a
 * JsonObject and compare its keys in order.
 */
package tormeto.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import network.ApiClient;
import org.junit.Test;

/** The models through the app's one Json, as the server sends and reads them. */
public class ModelJsonTest {

    @SuppressWarnings("unchecked")
    private static <T> T decode(Object serializer, String text) {
        // Both casts are unchecked. A serializer for the wrong model fails only at the caller's
        // assignment, with a ClassCastException.
        return (T) ApiClient.json.decodeFromString((DeserializationStrategy<Object>) serializer, text);
    }

    @SuppressWarnings("unchecked")
    private static JsonObject encode(Object serializer, Object value) {
        // Encodes to text first and then parses it back, so tests see key names, key order and
        // JSON literal forms rather than comparing raw strings.
        String text = ApiClient.json.encodeToString((SerializationStrategy<Object>) serializer, value);
        // getJsonObject throws if the encoded value is not a JSON object, so this helper suits
        // only models that encode as objects.
        return JsonElementKt.getJsonObject(ApiClient.json.parseToJsonElement(text));
    }

    /**
     * endTime is spliced in raw, so a caller passes either a quoted string or the bare literal
     * null. Doubles are added with Java's toString, so 12500.0 becomes 12500.0 in the JSON. The
     * unknown key extra lets decoding succeed only if the app's Json ignores unknown keys.
     */
    private static String trip(int id, String endTime, String from, String to, double meters, double cost) {
        return "{\"id\":" + id + ",\"created_at\":\"2026-03-01 08:00:00\",\"user_id\":7,\"tenant_id\":1,"
                + "\"start_time\":\"2026-03-01 08:00:00\",\"end_time\":" + endTime + ",\"status\":2,"
                + "\"description\":\"work\",\"obd_uuid\":\"obd-1\",\"vin\":\"VIN1\",\"plate_no\":\"AB 123\","
                + "\"start_addr\":{\"lat\":45.5,\"lng\":-73.6,\"place\":\"" + from + "\"},"
                + "\"end_addr\":{\"lat\":45.4,\"lng\":-73.5,\"place\":\"" + to + "\"},"
                + "\"start_fuel\":40.0,\"end_fuel\":35.5,\"distance_meter\":" + meters + ","
                + "\"total_cost\":{\"amount\":" + cost + ",\"symbol\":\"C$\"},\"extra\":\"ignored\"}";
    }

    @Test
    public void tripListWithTwoTripsPageAndTotals() {
        // The sums agree with the two trips (3.25 + 0.5 = 3.75, 12500 + 800 = 13300), but the
        // decoder computes nothing. The test only checks that the values are read back as sent.
        String json = "{\"code\":0,\"msg\":\"ok\",\"page\":{\"total\":12,\"pageSize\":5,\"pageNum\":2},"
                + "\"data\":{\"trips\":[" + trip(1, "\"2026-03-01 09:00:00\"", "Home", "Office", 12500.0, 3.25)
                + "," + trip(2, "null", "Office", "Shop", 800.0, 0.5) + "],\"sum_cost\":3.75,\"sum_mileage\":13300.0}}";
        TripListResponse response = decode(TripListResponse.Companion.serializer(), json);

        List<Trip> trips = response.getData().getTrips();
        assertEquals(2, trips.size());
        // The place key of start_addr is expected to come back through getLabel.
        assertEquals("Home", trips.get(0).getStartAddr().getLabel());
        assertEquals("Office", trips.get(0).getEndAddr().getLabel());
        // A delta of 0 demands exact equality, which holds because these doubles are read straight
        // from their decimal text.
        assertEquals(12500.0, trips.get(0).getDistanceMeter(), 0);
        assertEquals(3.25, trips.get(0).getTotalCost().getAmount(), 0);
        assertEquals("C$", trips.get(0).getTotalCost().getSymbol());
        assertEquals("Shop", trips.get(1).getEndAddr().getLabel());
        assertEquals("AB 123", trips.get(1).getPlateNo());
        // The second trip was built with a JSON null end_time, so it is checked through the
        // toString text instead of a getter.
        assertTrue(trips.get(1).toString().contains("endTime=null"));
        assertEquals(3.75, response.getData().getSumCost(), 0);
        assertEquals(13300.0, response.getData().getSumMileage(), 0);
        assertEquals(12, response.getPage().getTotal());
        assertEquals(2, response.getPage().getPageNum());

        // trips and page are optional: absent, they are null
        TripListResponse empty = decode(TripListResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"sum_cost\":0,\"sum_mileage\":0}}");
        assertNull(empty.getData().getTrips());
        assertNull(empty.getPage());
    }

    @Test
    public void missingRequiredFieldFails() {
        // Only sum_cost is left out here, so the exception must come from that one required key.
        MissingFieldException sums = assertThrows(MissingFieldException.class, () -> decode(TripListResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"trips\":[],\"sum_mileage\":0}}"));
        // The message names the JSON key, sum_cost, and is passed as the assertion text so a
        // failure shows it.
        assertTrue(sums.getMessage(), sums.getMessage().contains("sum_cost"));
        // a user without email, inside a login response
        MissingFieldException email = assertThrows(MissingFieldException.class, () -> decode(UserLoginResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"t\",\"user\":{\"id\":1,\"created_at\":\"c\",\"name\":\"n\","
                        + "\"avatar\":\"\",\"tenant_id\":1,\"tenant_name\":\"x\",\"is_verify_email\":true}}}"));
        // The required email is missing two levels down, inside data.user, and the exception still
        // names it.
        assertTrue(email.getMessage(), email.getMessage().contains("email"));
        // The version object is empty and msg is also absent, so any missing required key
        // satisfies this check.
        assertThrows(MissingFieldException.class, () -> decode(AppVersionResponse.Companion.serializer(),
                "{\"code\":0,\"data\":{\"version\":{}}}"));
    }

    @Test
    public void accountResponsesDecode() {
        String user = "{\"id\":3,\"created_at\":\"2026-01-01\",\"email\":\"a@b.c\",\"name\":\"Ann\",\"avatar\":\"\","
                + "\"tenant_id\":1,\"tenant_name\":\"T\",\"is_verify_email\":true,\"expired_at\":null}";
        UserLoginResponse login = decode(UserLoginResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"tok\",\"user\":" + user + "}}");
        assertEquals("tok", login.getData().getToken());
        // The email sits inside user in the JSON, yet the test expects the login data to expose it
        // directly.
        assertEquals("a@b.c", login.getData().getEmail());

        // The same user text is reused with only the name swapped, so just the name distinguishes
        // this decode.
        UserResponse renamed = decode(UserResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"user\":" + user.replace("Ann", "Bea") + "}}");
        assertEquals("Bea", renamed.getData().getUser().getName());

        UserRegisterResponse register = decode(UserRegisterResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"sent\",\"data\":{\"enable_email\":true}}");
        assertTrue(register.getData().getEnableEmail());

        AppVersionResponse version = decode(AppVersionResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"version\":{\"updated_at\":\"u\",\"platform\":\"android\","
                        + "\"version_name\":\"1.2.0\",\"version_code\":120,\"size\":1024,\"description\":\"d\",\"force_upgrade\":false}}}");
        // version_code is expected to decode as a long (120L), not an int.
        assertEquals(120L, version.getData().getVersion().getVersionCode());
        assertEquals("1.2.0", version.getData().getVersion().getVersionName());
    }

    @Test
    public void tripAndCarResponsesDecodeWithDefaults() {
        // An empty data object decodes, so every CarResponse data field has a default; plate_no
        // comes back as the empty string.
        CarResponse car = decode(CarResponse.Companion.serializer(), "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        assertEquals("", car.getData().getPlateNo());
        TripStartResponse start = decode(TripStartResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"tripID\":42}}");
        // The key here is tripID, in camel case, unlike the snake_case keys elsewhere.
        assertEquals(42, start.getData().getTripID());
        assertEquals("", start.getData().getPlace());
        TripObdLogResponse log = decode(TripObdLogResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"place\":\"Main St\"}}");
        // The JSON key place is expected to surface through getResult.
        assertEquals("Main St", log.getData().getResult());
        LocationResponse location = decode(LocationResponse.Companion.serializer(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"distance_meter\":150.5,\"place\":\"Depot\"}}");
        assertEquals(150.5, location.getData().getDistanceMeter(), 0);
        assertEquals("Depot", location.getData().getPlace());
    }

    @Test
    public void requestsEncodeToServerNames() {
        // Nine arguments are passed and no place, yet ten keys are expected.
        JsonObject start = encode(TripStart.Companion.serializer(),
                new TripStart("work", "obd-1", "VIN1", "AB 123", 45.5, -73.6, 30.0, 40.0, 900.0));
        assertEquals(List.of("description", "obd_uuid", "vin", "plate_no", "lat", "lng", "place", "speed", "fuel_tank", "engine_rpm"),
                List.copyOf(start.keySet()));
        // The place the caller never gave is still written, as the empty JSON string.
        assertEquals("\"\"", start.get("place").toString());

        JsonObject log = encode(TripObdLog.Companion.serializer(),
                new TripObdLog(42, "obd-1", "VIN1", 45.5, -73.6, "Main St", 30.0, 40.0, 900.0));
        assertEquals(List.of("trip_id", "obd_uuid", "vin", "lat", "lng", "place", "speed", "fuel_tank", "engine_rpm"),
                List.copyOf(log.keySet()));
        // An unquoted 42 means trip_id is written as a JSON number, not a string.
        assertEquals("42", log.get("trip_id").toString());

        // a stored user goes out and back (ObdStatus keeps it so); a null expired_at is left out
        User user = new User(255, 3, "c", "a@b.c", "Ann", "", 1, "T", true, "ignored");
        JsonObject stored = encode(UserSerializer.INSTANCE, user);
        assertFalse(stored.containsKey("expired_at"));
        // The check uses User's equals, so the object decoded from the re-serialized JsonObject
        // text must match the original.
        assertEquals(user, decode(UserSerializer.INSTANCE, stored.toString()));
    }
}
