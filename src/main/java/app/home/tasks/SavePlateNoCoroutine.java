/*
 * Runs as a coroutine body. invoke clones it through create with the same holder, VIN and plate,
 * then runs invokeSuspend at once without suspending. It posts a map holding vin and plate_no.
 * Only when that call returns without throwing does it write the plate to the private
 * TormeToPreferences file under CAR_PLATE_NO_ plus the VIN, and then post a new ObdData on the
 * default EventBus.
 */
package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvabex.tormeto.MyApp;

import data.ObdData;
import network.ApiClient;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;

/**
 * Sends a VIN and plate number to the server, then keeps the plate locally under the VIN key.
 * holder.element ends empty on success and holds the error text on failure.
 */
public final class SavePlateNoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final String vin;
  public final String plateNo;

  public SavePlateNoCoroutine(Ref.ObjectRef objectRef, String vin, String plateNo, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    this.vin = vin;
    this.plateNo = plateNo;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    SavePlateNoCoroutine coroutine = (SavePlateNoCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SavePlateNoCoroutine(holder, vin, plateNo, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    // For VIN X1 and plate AB12, the request body is the map {vin=X1, plate_no=AB12}.
    Map data = MapsKt.mapOf(new Pair[] {new Pair("vin", vin), new Pair("plate_no", plateNo)});
    String response = "";
    try {
      String specificURL = "api/tax-mile-app/car/plate_no";
      ApiClient.post("setPlateNo", specificURL, data);

      String key = "CAR_PLATE_NO_".concat(vin);
      MyApp app = MyApp.instance;
      SharedPreferences preferences = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(key, plateNo);
      // apply writes to disk in the background, but the in-memory value is visible to later
      // getString calls at once, so a reader woken by the EventBus post below would see the new
      // plate.
      editor.apply();
      EventBus.getDefault().post(new ObdData());
    } catch (Exception e) {
      // A failed post skips the local save and the EventBus post. A null message becomes the text
      // null, so the holder is non-empty on any failure.
      response = String.valueOf(e.getMessage());
    }
    holder.element = response;

    return Unit.INSTANCE;
  }
}
