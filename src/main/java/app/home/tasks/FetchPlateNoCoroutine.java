/*
 * Runs as a coroutine body that invoke copies through create and executes at once, with no
 * suspension point. It reads the stored plate for the VIN from the app's private preferences. When
 * none is stored, it does a GET, decodes the JSON into CarResponse, saves the plate with
 * ValueFormat.savePlateNo and posts a new ObdData on the default EventBus.
 */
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
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;

/**
 * Looks up the plate number for the vehicle's VIN. Afterwards holder.element is empty when a plate was
 * already stored or the fetch worked, and holds the error text when it failed.
 */
public final class FetchPlateNoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final ObdData obdData;

  public FetchPlateNoCoroutine(Ref.ObjectRef objectRef, ObdData obdData, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    this.obdData = obdData;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    FetchPlateNoCoroutine coroutine = (FetchPlateNoCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new FetchPlateNoCoroutine(holder, obdData, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    String vin = obdData.vin;
    // Keys are per vehicle: VIN X1 gives CAR_PLATE_NO_X1, the same key and preference file that
    // HomeClickListener and SavePlateNoCoroutine use.
    String key = "CAR_PLATE_NO_".concat(vin);
    MyApp app = MyApp.instance;
    SharedPreferences preferences = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
    String stored = preferences.getString(key, "");
    // A null result is treated the same as having no stored plate.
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
        ValueFormat.savePlateNo(vin, plateNo);
        EventBus.getDefault().post(new ObdData());
      } catch (Exception e) {
        // Any failure in the request, the decoding or the save lands here, which also skips the
        // EventBus post. String.valueOf turns a null message into the text null, so the holder is
        // never empty after a failure.
        response = String.valueOf(e.getMessage());
      }
    }
    // The holder is written on every path, so a caller can read an empty string as success or
    // skipped, and anything else as the error.
    holder.element = response;

    return Unit.INSTANCE;
  }
}
