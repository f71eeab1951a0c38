/*
 * Inflates layout fragment_home, or wraps a view already inflated from it, and keeps each view the
 * Home tab uses in a public final field. Every lookup goes through find, so building a binding
 * either gives all fields non-null or fails at once, naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenvabex.tormeto.R;

/**
 * View binding of layout fragment_home (the Home tab), as the build's view-binding step writes it:
 * one field per view with an id that the code uses.
 */
public final class FragmentHomeBinding {

  /**
   * The top view, cast to FrameLayout in bind; getRoot returns it.
   */
  private final FrameLayout rootView;
  public final MaterialButton addPhotoButton;
  public final TextView carPlateText;
  public final MaterialButton connectButton;
  public final TextView connectionDetailText;
  public final ImageView connectionIcon;
  public final TextView connectionLabel;
  public final TextView connectionStatusText;
  public final MaterialCardView extraPanelCard;
  public final TextView fuelText;
  public final MaterialButton photoButton;
  public final LinearLayout photoPanel;
  public final FrameLayout progressOverlay;
  public final TextView rpmText;
  public final TextView speedText;
  public final TextView startPlaceText;
  public final MaterialButton startTripButton;
  public final TextView statusText;
  public final MaterialButton stopTripButton;
  public final TextView tempText;
  public final MaterialCardView tripCard;
  public final TextView tripDateText;
  public final TextView tripDistanceText;
  public final TextView vehicleLabel;

  /**
   * Lookups run in field order; the first missing id throws, so no half-filled binding is ever
   * returned.
   */
  private FragmentHomeBinding(FrameLayout rootView) {
    this.rootView = rootView;
    addPhotoButton = find(rootView, R.id.add_photo_button);
    carPlateText = find(rootView, R.id.car_plate_text);
    connectButton = find(rootView, R.id.connect_button);
    connectionDetailText = find(rootView, R.id.connection_detail_text);
    connectionIcon = find(rootView, R.id.connection_icon);
    connectionLabel = find(rootView, R.id.connection_label);
    connectionStatusText = find(rootView, R.id.connection_status_text);
    extraPanelCard = find(rootView, R.id.extra_panel_card);
    fuelText = find(rootView, R.id.fuel_text);
    photoButton = find(rootView, R.id.photo_button);
    photoPanel = find(rootView, R.id.photo_panel);
    progressOverlay = find(rootView, R.id.progress_overlay);
    rpmText = find(rootView, R.id.rpm_text);
    speedText = find(rootView, R.id.speed_text);
    startPlaceText = find(rootView, R.id.start_place_text);
    startTripButton = find(rootView, R.id.start_trip_button);
    statusText = find(rootView, R.id.status_text);
    stopTripButton = find(rootView, R.id.stop_trip_button);
    tempText = find(rootView, R.id.temp_text);
    tripCard = find(rootView, R.id.trip_card);
    tripDateText = find(rootView, R.id.trip_date_text);
    tripDistanceText = find(rootView, R.id.trip_distance_text);
    vehicleLabel = find(rootView, R.id.vehicle_label);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated unattached; with attachToParent true it is added to parent
   * afterwards, which must then be non-null.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose top is a FrameLayout holding these ids; another root type fails the
   * cast with a ClassCastException before any lookup.
   */
  public static FragmentHomeBinding bind(View rootView) {
    return new FragmentHomeBinding((FrameLayout) rootView);
  }

  /**
   * T is inferred from the field being assigned, so a view whose class does not match its field
   * fails with a ClassCastException at that assignment in the constructor, not in here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the id in its package:type/name form, e.g.
      // "com.zenvabex.tormeto:id/fuel_text", so the message names the view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
