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

/**
 * Sends a VIN and plate number to the server, then keeps the plate locally under the VIN key.
 * holder.element ends empty on success and holds the error text on failure.
 */
public final class SavePlateNoCoroutine extends k3.g implements r3.p_2 {

  public final Ref.ObjectRef holder;
  public final String vin;
  public final String plateNo;

  public SavePlateNoCoroutine(Ref.ObjectRef objectRef, String vin, String plateNo, i3.d_2 continuation) {
    super(2, continuation);
    holder = objectRef;
    this.vin = vin;
    this.plateNo = plateNo;
  }

  @Override
  public final Object e(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    SavePlateNoCoroutine coroutine = (SavePlateNoCoroutine) k((i3.d_2) continuation, coroutineScope);
    e3.u_2 unit = e3.u_2.a;
    coroutine.l(unit);
    return unit;
  }

  @Override
  public final i3.d_2 k(i3.d_2 completion, Object value) {
    String vinValue = vin;
    String plateNoValue = plateNo;
    return new SavePlateNoCoroutine(holder, vinValue, plateNoValue, completion);
  }

  @Override
  public final Object l(Object result) {
    e3.a_2.d(result);

    Map data = MapsKt.mapOf(new Pair[] {new Pair("vin", vin), new Pair("plate_no", plateNo)});
    String response = "";
    try {
      String specificURL = "api/tax-mile-app/car/plate_no";
      ApiClient.post("setPlateNo", specificURL, data);

      // The local copy is written only after the server call returns without throwing. A failed
      // send leaves no plate stored, so the plate prompt shows again on the next trip start.
      String key = "CAR_PLATE_NO_".concat(vin);
      MyApp app = MyApp.instance;
      SharedPreferences sp = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      editor.putString(key, plateNo);
      // apply writes to disk in the background, but later reads from these preferences see the new
      // value at once.
      editor.apply();
      k4.d_2.b().e(new ObdData());
    } catch (Exception e) {
      response = String.valueOf(e.getMessage());
    }
    holder.element = response;

    return e3.u_2.a;
  }
}
