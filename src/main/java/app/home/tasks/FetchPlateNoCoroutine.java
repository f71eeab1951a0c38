package app.home.tasks;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvabex.tormeto.MyApp;

import data.ObdData;
import network.ApiClient;
import tormeto.model.CarResponse;
import format.ValueFormat;

/**
 * Looks up the plate number for the vehicle's VIN. Afterwards holder.element is empty when a plate was
 * already stored or the fetch worked, and holds the error text when it failed.
 */
public final class FetchPlateNoCoroutine extends k3.g implements r3.p_2 {

  public final Ref.ObjectRef holder;
  public final ObdData obdData;

  public FetchPlateNoCoroutine(Ref.ObjectRef objectRef, ObdData obdData, i3.d_2 continuation) {
    super(2, continuation);
    holder = objectRef;
    this.obdData = obdData;
  }

  @Override
  public final Object e(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    FetchPlateNoCoroutine coroutine = (FetchPlateNoCoroutine) k((i3.d_2) continuation, coroutineScope);
    e3.u_2 unit = e3.u_2.a;
    coroutine.l(unit);
    return unit;
  }

  @Override
  public final i3.d_2 k(i3.d_2 completion, Object value) {
    return new FetchPlateNoCoroutine(holder, obdData, completion);
  }

  @Override
  public final Object l(Object result) {
    e3.a_2.d(result);

    String vin = obdData.vin;
    String key = "CAR_PLATE_NO_".concat(vin);
    MyApp app = MyApp.instance;
    SharedPreferences sp = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
    String stored = sp.getString(key, "");
    // A missing value is treated as an empty string, so the length check below asks the server.
    if (stored == null) {
      stored = "";
    }

    String response = "";
    // Ask the server only when no plate number is stored for this vehicle
    if (stored.length() <= 0) {
      String specificURL = "api/tax-mile-app/car/plate_no?vin=".concat(vin);
      try {
        String raw = ApiClient.get("getPlateNo", specificURL, true);
        kotlinx.serialization.json.Json mapper = ApiClient.json;
        kotlinx.serialization.KSerializer serializer = CarResponse.Companion.serializer();
        CarResponse carResponse = (CarResponse) mapper.decodeFromString(serializer, raw);
        String plateNo = carResponse.getData().getPlateNo();
        // Saving and posting happen only after the response has parsed. A failure before that
        // skips both.
        ValueFormat.savePlateNo(vin, plateNo);
        k4.d_2.b().e(new ObdData());
      } catch (Exception e) {
        // String.valueOf turns a null message into "null", so any failure leaves a non-empty
        // string.
        response = String.valueOf(e.getMessage());
      }
    }
    holder.element = response;

    return e3.u_2.a;
  }
}
