/*
 * Drives the home screen of an OBD vehicle companion: it shows connection state, live speed and
 * rpm, and the current trip, and it starts the location and OBD foreground services. EventBus
 * handlers receive events on the main thread and call the update methods, which read shared state
 * from ObdStatus and values from the "TormeToPreferences" store. Connecting runs in stages: first
 * the permission checks, then the services, then a device-picker activity whose returned address
 * is stored in ObdStatus. Every view access goes through a binding that lives only from
 * onCreateView to onDestroyView, so the update methods return early when it is null. Photo and
 * record dialogs share the fragment's photoAdapter and maxPhotoCount with the gallery picker.
 */
package com.zenvabex.tormeto.ui.home

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import animation.TintTarget
import base.UiTarget
import com.zenvabex.tormeto.MyApp
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.service.LocationService
import com.zenvabex.tormeto.service.ObdService
import com.zenvabex.tormeto.tools.picture.FullyGridLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import databinding.FragmentHomeBinding
import events.ConnectionEvent
import events.ConnectionStateEvent
import events.LabelEvent
import events.StatusEvent
import events.TripEvent
import format.formatDistance
import app.home.tasks.DialogSubmitListener
import app.home.tasks.HomeClickListener
import app.home.tasks.MessageToastCoroutine
import app.home.tasks.PictureResultListener
import app.home.tasks.RepeatOnLifecycleCoroutine
import app.home.tasks.ShowMessageToastCoroutine
import java.util.logging.Logger
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import tormeto.model.DistanceUnit
import tormeto.model.FuelType
import obd.ObdStatus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import photo.PhotoAdapter
import photo.PictureImageEngine
import data.ObdData

class HomeFragment : UiTarget() {

    private val logger: Logger = Logger.getLogger("HomeFragment")

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. On RESULT_OK the "device_address" extra becomes the OBD
     * address, and a missing extra stores an empty string. Any other result only logs.
     */
    private val obdDeviceLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()){ result ->
        if (result.resultCode != android.app.Activity.RESULT_OK) {
            logger.severe("abort!")
        } else ObdStatus.setAddress(result.data?.getStringExtra("device_address") ?: "")
    }

    /**
     * The event's own payload is ignored and the data is read again from ObdStatus.getObdData().
     * The toast is launched in the fragment's lifecycleScope, not the view's, and only when the
     * stored VIN is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ObdData) {
        updateVehicleInfo()
        ObdStatus.getObdData()?.run {
            if (vin.isNotEmpty()){
                lifecycleScope.launch { ShowMessageToastCoroutine(this@HomeFragment, this@run) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: TripEvent) {
        updateTripInfo()
    }

    /**
     * A connection change can affect both the vehicle panel and the trip panel, so both are
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectionEvent) {
        updateVehicleInfo()
        updateTripInfo()
    }

    /**
     * The connection icon is redrawn first, then the vehicle fields, because they show dashes
     * unless the state is exactly "CONNECTED".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectionStateEvent) {
        updateConnectionState()
        updateVehicleInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: LabelEvent) {
        binding.vehicleLabel.text = data.label
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: StatusEvent) {
        // A status update also re-enables addPhotoButton; nothing else in this class enables or
        // disables that button.
        binding.statusText.text = data.status
        binding.addPhotoButton.isEnabled = true
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException when no view exists, which is between onDestroyView and the
     * next onCreateView; code that may run then checks _binding instead.
     */
    val binding get() = _binding!!

    fun updateTripInfo()
    {
        // Events can arrive while no view exists, so the method returns before any binding access.
        if(_binding == null)
            return

        ObdStatus.run {
            when {
                // Any positive trip id counts as an active trip; zero or negative ids take the
                // idle branch.
                getTripId() > 0 -> {
                    binding.tripCard.visibility = View.VISIBLE
                    binding.tripDistanceText.text =
                        (MyApp.instance.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE)
                            .getString("TRIP_DISTANCE_METER", "0.0") ?: "0.0").toDouble()
                            .formatDistance()
                    binding.startPlaceText.text =
                        MyApp.instance.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE)
                            .getString("TRIP_START_PLACE", "") ?: ""


                    binding.tripDateText.text = tripDateText()


                    // showExtraPanels only matters while a trip is active; the idle branch always
                    // shows both panels.
                    if (showExtraPanels) {
                        binding.extraPanelCard.visibility = View.VISIBLE
                        binding.photoPanel.visibility = View.VISIBLE
                    } else {
                        binding.extraPanelCard.visibility = View.GONE
                        binding.photoPanel.visibility = View.GONE
                    }

                    // While a trip runs, connecting is disabled and stopping is enabled; the idle
                    // branch reverses both.
                    binding.connectButton.isEnabled = false
                    binding.stopTripButton.isEnabled = true
                }

                else -> {
                    binding.tripCard.visibility = View.GONE

                    binding.tripDistanceText.text = "-"

                    binding.speedText.text = "-"
                    binding.rpmText.text = "-"

                    binding.extraPanelCard.visibility = View.VISIBLE
                    binding.photoPanel.visibility = View.VISIBLE


                    binding.connectButton.isEnabled = true
                    binding.stopTripButton.isEnabled = false
                }
            }
        }
    }

    private fun updateVehicleInfo(){
        if(_binding == null)
            return

        ObdStatus.run {
            val data = getObdData()
            val state = getConnectionState()
            when {
                    // Live values are shown only when data exists and the state string equals
                    // "CONNECTED" exactly; any other combination resets every field to "-".
                    data != null && state == "CONNECTED" -> {
                        binding.connectionStatusText.text = data.vin
                        // The plate is looked up under a key built from the VIN, so for a VIN of
                        // ABC the key is "CAR_PLATE_NO_ABC"; an unknown VIN shows an empty plate.
                        binding.carPlateText.text =
                            MyApp.instance.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE)
                                .getString("CAR_PLATE_NO_" + data.vin, "") ?: ""

                        val speed = data.speed
                        // speed (km/h) is scaled by 1000 and then by 0.000621371 miles per
                        // metre, so the net factor is 0.621371: a value of 100 gives 62.14 and is
                        // shown as "62 mi/h" style text, while the Kilometer branch shows the
                        // value itself.
                        val speedMiles = 1000.0 * speed * 0.000621371
                        // A non-empty stored name must match a DistanceUnit constant exactly, or
                        // valueOf throws IllegalArgumentException. In the Kilometer branch
                        // roundToInt gives 89 for 88.6.
                        val unitName =
                            MyApp.instance.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE)
                                .getString("unit_distance", "") ?: ""
                        // No stored unit means miles
                        val unit = if (unitName.isEmpty()) DistanceUnit.Mile else DistanceUnit.valueOf(unitName)
                        binding.speedText.text = when (unit) {
                            DistanceUnit.Mile -> "%d %s/h".format(speedMiles.roundToInt(), unit.symbol())
                            DistanceUnit.Kilometer -> "%d %s/h".format(speed.roundToInt(), unit.symbol())
                        }

                        // The pattern keeps at most one fraction digit and appends " rpm", so
                        // 812.46 becomes "812.5 rpm" and 800.0 becomes "800 rpm".
                        val formatter: NumberFormat = DecimalFormat("#.# rpm")
                        binding.rpmText.text = formatter.format(data.rpm)
                    }
                    else -> {
                        binding.connectionStatusText.text = "-"
                        binding.carPlateText.text = "-"
                        binding.speedText.text = "-"
                        binding.fuelText.text =  "-"
                        binding.tempText.text = "-"
                        binding.rpmText.text = "-"
                    }
                }
        }
    }

    /**
     * Holds the running CONNECTING animation so a later state change can cancel it;
     * stopTintAnimation resets it to null.
     */
    var tintAnimator: ObjectAnimator? = null
    private fun updateConnectionState()
    {
        // The state is matched as a plain string, and a value other than these three leaves the
        // icon and labels unchanged.
        when (ObdStatus.getConnectionState()) {
            "DISCONNECT" -> {

                stopTintAnimation()

                val backgroundIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.car_key_icon)!!

                binding.connectionIcon.setImageDrawable(backgroundIcon)
                binding.connectionIcon.setColorFilter(
                    requireContext().getColor(R.color.lavender),
                    PorterDuff.Mode.SRC_IN
                )

                binding.connectionLabel.text =
                    getString(R.string.title_connection)
                binding.connectionDetailText.text = ""


            }
            "CONNECTING" -> {

                val backgroundIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.car_turn_key_icon)!!

                binding.connectionIcon.setImageDrawable(backgroundIcon)
                binding.connectionLabel.text =
                    getString(R.string.title_connecting)
                // A new animator is created only if none exists or the old one has stopped, so
                // repeated CONNECTING events do not stack animations on the same icon.
                if(tintAnimator == null || tintAnimator?.isRunning == false){
                    val startColor = requireContext().getColor(R.color.lavender)
                    val midColor = requireContext().getColor(android.R.color.black)
                    val endColor = requireContext().getColor(R.color.red)

                    val colors = intArrayOf(startColor, midColor, endColor)

                    // Animates the "tint" property through TintTarget, cycling lavender to black
                    // to red every 500 ms and restarting without end until stopTintAnimation
                    // cancels it.
                    tintAnimator = ObjectAnimator.ofInt(
                        TintTarget(binding.connectionIcon),
                        "tint",
                        *colors
                    ).apply {
                        duration = 500L
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.RESTART
                        // ofInt alone would interpolate the packed colour ints as plain numbers
                        // and produce unrelated colours, so ArgbEvaluator blends each channel
                        // separately.
                        setEvaluator(ArgbEvaluator())
                        start()
                    }
                }
            }
            "CONNECTED" -> {
                stopTintAnimation()

                val backgroundIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.car_symbol)!!

                binding.connectionIcon.setImageDrawable(backgroundIcon)

                binding.connectionIcon.setColorFilter(
                    requireContext().getColor(R.color.red),
                    PorterDuff.Mode.SRC_IN
                )

                binding.connectionLabel.text = getString(R.string.title_connected)

                // Shows the address the device picker stored through ObdStatus.setAddress.
                binding.connectionDetailText.text =
                    ObdStatus.getAddress()
            }
        }
    }

    private val foregroundRequestCode = 104 // Define a request code

    /**
     * Runtime permissions for the first request stage; background location is kept out of this
     * array and asked for afterwards.
     */
    val connectionPermissions = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val backgroundRequestCode = 105

    /**
     * Android only grants background location in a separate request made after foreground location
     * is granted, so it has its own array and request code.
     */
    private val backgroundPermissions = arrayOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, // Background location
    )

    /**
     * Each call advances one stage: missing foreground permissions are requested first, then
     * missing background ones, and only when both are granted are the services started and the
     * device picker launched. onRequestPermissionsResult calls this method again after each full
     * grant, which moves the flow to the next stage.
     */
    fun connectToObd() {
        val context = requireContext()

        // Check for foreground permissions
        val neededForegroundPermissions = connectionPermissions.filter { permission ->
            ContextCompat.checkSelfPermission(
                context, permission
            ) != PackageManager.PERMISSION_GRANTED
        }

        val neededBackgroundPermissions = backgroundPermissions.filter { permission ->
            ContextCompat.checkSelfPermission(
                context, permission
            ) != PackageManager.PERMISSION_GRANTED
        }

        when {
            neededForegroundPermissions.isNotEmpty() -> {
                // Request foreground permissions
                requestPermissions(
                    neededForegroundPermissions.toTypedArray(),
                    foregroundRequestCode
                )
            }

            neededBackgroundPermissions.isNotEmpty() -> {
                requestPermissions(
                    neededBackgroundPermissions.toTypedArray(),
                    backgroundRequestCode
                )
            }

            else -> {
                startBackgroundServices()
                // The picker activity is wrapped in an immutable PendingIntent so it can go
                // through the IntentSender launcher, whose result callback stores the chosen
                // address.
                val intent = PendingIntent.getActivity(
                    context, 0, Intent(context, ObdDeviceActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).intentSender

                obdDeviceLauncher.launch(IntentSenderRequest.Builder(intent).build())
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks touches on the whole activity window, not just on this view, so
     * every call with true must be matched by a call with false or the screen stays unresponsive.
     */
    fun setProgressVisible(visible: Boolean){
        if(visible){
            binding.progressOverlay.visibility = View.VISIBLE
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            )
        }else{
            binding.progressOverlay.visibility = View.GONE
            requireActivity().window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    companion object {
        /**
         * Opens an image-only gallery styled with app colours, allowing zero to maxPhotoCount
         * (three) images. It preselects photoAdapter's current selection so reopening keeps
         * earlier picks, and sends the result to PictureResultListener. photoAdapter must be set
         * beforehand, as openPhotoDialog does, or nothing is preselected.
         */
        fun openPhotoPicker(fragment: HomeFragment) {
            PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage())
                // PictureSelector language code
                .setLanguage(LanguageConfig.ENGLISH)
                .setSelectorUIStyle(
                    PictureSelectorStyle().apply {
                        selectMainStyle = SelectMainStyle().apply {
                            setSelectNumberStyle(true)
                            isPreviewSelectNumberStyle = false
                            isPreviewDisplaySelectGallery = true
                            statusBarColor = fragment.requireContext().getColor(R.color.red)
                            selectBackground = R.drawable.ps_ac_sel_default_selector
                            mainListBackgroundColor =
                                fragment.requireContext().getColor(R.color.yellow)
                            previewSelectBackground =
                                R.drawable.ps_preview_checkbox_selector
                            selectNormalTextColor =
                                fragment.requireContext().getColor(R.color.reddish)
                            selectTextColor =
                                fragment.requireContext().getColor(R.color.red)
                        }

                        titleBarStyle = TitleBarStyle().apply {
                            titleBackgroundColor = fragment.requireContext().getColor(R.color.red)
                        }

                        bottomBarStyle = BottomNavBarStyle().apply {
                            bottomPreviewNormalTextColor =
                                fragment.requireContext().getColor(R.color.reddish)
                            bottomPreviewSelectTextColor =
                                fragment.requireContext().getColor(R.color.red)
                            bottomNarBarBackgroundColor =
                                fragment.requireContext().getColor(R.color.yellow)
                            bottomSelectNumResources = R.drawable.ps_select_num_selector
                            bottomEditorTextColor =
                                fragment.requireContext().getColor(R.color.reddish_dark)
                            bottomOriginalTextColor =
                                fragment.requireContext().getColor(R.color.reddish_dark)
                            // The bottom bar height is 60 dp converted to pixels, for example 60 ×
                            // 2.75 = 165 px on a 2.75 density screen.
                            bottomNarBarHeight = (60 * fragment.requireActivity().resources.displayMetrics.density).toInt()
                        }
                    }
                )

                .setMaxSelectNum(fragment.maxPhotoCount)
                .setMinSelectNum(0)
                .setImageEngine(PictureImageEngine)
                .setSelectedData(fragment.photoAdapter?.selected)
                .forResult(PictureResultListener(fragment))
        }
    }

    /**
     * Nothing starts unless every permission in servicePermissions, background location included,
     * is granted. It is also called from onCreateView, where missing permissions simply leave the
     * services stopped.
     */
    private fun startBackgroundServices() {
        val context = requireContext()

        val neededServicePermissions = servicePermissions.filter { permission ->
            ContextCompat.checkSelfPermission(
                context, permission
            ) != PackageManager.PERMISSION_GRANTED
        }

        // The services are started only once every permission is granted
        if (neededServicePermissions.isEmpty()) {
            // The started flags are kept in ObdStatus rather than in the fragment, so recreating
            // the fragment or its view does not start a service a second time.
            if (!ObdStatus.backgroundServicesStarted) {
                context.startForegroundService(
                    Intent(MyApp.instance, LocationService::class.java)
                )
                ObdStatus.backgroundServicesStarted = true
            }
            if (!ObdStatus.obdServiceStarted) {
                context.startForegroundService(
                    Intent(MyApp.instance, ObdService::class.java)
                )
                ObdStatus.obdServiceStarted = true
            }
        }
    }

    /**
     * By the time onDestroy runs, onDestroyView has already nulled the binding, so
     * stopTintAnimation reaches the icon only through _binding?.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTintAnimation()
    }

    private fun stopTintAnimation() {
        // The tint list is cleared after cancelling so the icon does not keep the last animated
        // colour; without a view the icon step is skipped, but the animator is still dropped.
        tintAnimator?.let {
            it.cancel()
            it.removeAllListeners()
            _binding?.connectionIcon?.imageTintList = null
        }
        tintAnimator = null
    }

    /**
     * Releasing the binding here lets the view hierarchy be freed and makes the update methods
     * return early until a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before any other step below, because each of them reads binding.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The cast assumes the host is an AppCompatActivity and throws ClassCastException
        // otherwise.
        val toolbar = root.findViewById<MaterialToolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        // HomeClickListener receives the fragment and a numeric code, one per button: 0 to 5.
        binding.extraPanelCard.setOnClickListener(HomeClickListener(this, 0))

        binding.connectButton.setOnClickListener(HomeClickListener(this, 4))

        binding.stopTripButton.setOnClickListener(HomeClickListener(this, 5))

        // Events sent while no view existed were dropped by the null checks, so the new view is
        // drawn from the current ObdStatus state.
        updateConnectionState()

        // repeatOnLifecycle runs MessageToastCoroutine each time the fragment reaches STARTED and
        // cancels it when the fragment stops. It ends with the view, so a new view starts one anew.
        viewLifecycleOwner.lifecycleScope.launch {
            RepeatOnLifecycleCoroutine(
                this@HomeFragment, Lifecycle.State.STARTED,
                MessageToastCoroutine(this@HomeFragment)
            )
        }

        updateVehicleInfo()

        updateTripInfo()

        binding.startTripButton.setOnClickListener(HomeClickListener(this, 1))
        binding.photoButton.setOnClickListener(HomeClickListener(this, 2))
        binding.addPhotoButton.setOnClickListener(HomeClickListener(this, 3))

        // Restarts the services on each new view when permissions were granted in an earlier
        // session; the ObdStatus flags stop duplicates.
        startBackgroundServices()

        return root
    }

    /**
     * Permissions required before the background services are started.
     */
    val servicePermissions = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    )

    var dialogView: View? = null
    var dialogRecyclerView: RecyclerView? = null
    /**
     * Exposed as a plain Java field; openPhotoPicker reads its selection and openPhotoDialog
     * replaces it.
     */
    @JvmField var photoAdapter: PhotoAdapter? = null
    /**
     * Caps both the dialog adapter and the gallery picker at three photos.
     */
    val maxPhotoCount = 3

    /**
     * Read only in the active-trip branch of updateTripInfo, which calls nothing else to redraw
     * when this value changes.
     */
    var showExtraPanels: Boolean = false

    fun openPhotoDialog(fuelType: FuelType) {
        // Inflated with a null parent because the dialog supplies the container when setView
        // attaches it.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_task_picture_list, null)
        dialogView = view
        dialogView ?: return

        val mileageEditText = view.findViewById<TextInputEditText>(R.id.mileageEditText)
        val priceEditText = dialogView!!.findViewById<TextInputEditText>(R.id.priceEditText)

        dialogRecyclerView = dialogView!!.findViewById(R.id.rlv_task_add_picture)
        val rv = dialogRecyclerView
        rv?.let {
            it.layoutManager = FullyGridLayoutManager()
        }
        // Turning off change animations stops the grid items from flashing when the adapter
        // updates a single item. The cast assumes the default SimpleItemAnimator.
        if (rv?.itemAnimator != null) {
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        rv?.let { recyclerView ->
            val spacing = DensityUtil.dip2px(requireContext(), 8f)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(4, spacing, false)
            )
        }

        // Each dialog creates a new adapter that replaces the previous one, so photos chosen in an
        // earlier dialog are not carried into this one or into the picker's preselection.
        photoAdapter = PhotoAdapter(context, maxPhotoCount).apply {
            this.selectMax = maxPhotoCount
            this.onAddPicClickListener = PictureResultListener(this@HomeFragment)
        }
        dialogRecyclerView?.adapter = photoAdapter

        val titleText = when (fuelType) {
            FuelType.Fuel -> getString(R.string.title_fuel_record_form)
            FuelType.Other -> getString(R.string.title_poi_record_form)
        }

        // Because the dialog is not cancelable, it can only be closed with its two buttons; Cancel
        // just dismisses it, while Apply passes both fields and the fragment to
        // DialogSubmitListener.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(titleText)
            .setView(dialogView)
            .setPositiveButton(getString(R.string.button_apply), DialogSubmitListener(
                mileageEditText, priceEditText, this))
            .setNegativeButton(getString(R.string.button_cancel)) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array means the request was interrupted, so neither the toast nor
        // the retry runs. Both request codes are handled in the same way.
        if ((requestCode == foregroundRequestCode || requestCode == backgroundRequestCode) && grantResults.isNotEmpty()) {
            // A single denial ends the flow with a toast; after a full grant the retry moves on to
            // the next permission stage or to the device picker.
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                // Handle permission denied scenario
                Toast.makeText(
                    requireContext(),
                    "Permissions not granted by the user.", Toast.LENGTH_LONG
                ).show()
            } else {
                // Permissions granted; retry the connection
                connectToObd()
            }
        }
    }
}
