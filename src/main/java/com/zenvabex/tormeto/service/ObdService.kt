/*
 * Runs a foreground service that keeps a Bluetooth OBD adapter connected, polls vehicle values
 * from it and uploads them with the current location. onStartCommand posts the notification and
 * starts one coroutine running startObdLoop. That loop calls connect() (socket plus initObd),
 * then, every 10 s while the socket stays connected, calls readVehicleData() and uploadTripLog(),
 * and sometimes readAllPids(). When a read or connection fails, the loop waits 3 s and reconnects.
 * ObdStatus holds the shared state: connection state, address, latest ObdData, trip id and place.
 * bluetoothSocket is shared by every method and closed by onDestroy.
 */
package com.zenvabex.tormeto.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.zenvabex.tormeto.MyApp
import com.zenvabex.tormeto.R
import com.ixretia.android.obd.commands.OBDCommand
import com.ixretia.android.obd.enums.ObdModes
import com.ixretia.android.obd.enums.ObdProtocols
import com.ixretia.android.obd.statics.PIDUtils
import com.ixretia.android.obd.statics.PersistentStorage
import data.ObdData
import events.LabelEvent
import events.StatusEvent
import events.TripEvent
import network.ApiClient
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationSource
import tormeto.model.TripObdLog
import tormeto.model.TripObdLogResponse
import obd.ObdStatus
import org.greenrobot.eventbus.EventBus

class ObdService : Service() {
    /**
     * The loop and its blocking socket reads run on the IO dispatcher. SupervisorJob keeps one
     * failed child from cancelling the scope, and scope.cancel() in onDestroy ends them all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val TAG = "ObdService"
    private val NOTIFICATION_ID = 1
    private val CHANNEL_ID = "obd_channel"
    /**
     * Passed to createRfcommSocketToServiceRecord in connect() to open the RFCOMM channel to the
     * adapter.
     */
    private val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    /**
     * Set by connect(), used by every read method and by the loop's while condition, and closed by
     * readVehicleData on error and by onDestroy.
     */
    private var bluetoothSocket: BluetoothSocket? = null
    // The one poll loop; a later start command or a sticky restart finds it running.
    private var obdLoop: Job? = null

    /**
     * Start-only service: binding returns null, so clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val name = resources.getString(R.string.channel_name)
        val channel = NotificationChannel(
            CHANNEL_ID,
            name,
            NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the socket first makes any blocking read in the loop throw, so it stops waiting
        // on the adapter. After scope.cancel(), the loop's catch still receives the cancellation,
        // but the next delay rethrows it because the job is cancelled, which ends the loop.
        bluetoothSocket?.close()
        scope.cancel()
        stopForeground(true)
        Log.i(TAG, "ObdService 已停止")
    }
    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_obd)
            .setContentTitle(resources.getString(R.string.channel_name))
            .setContentText(resources.getString(R.string.notification_content))
            .build()
        // From API 34 the foreground type must be given explicitly. This service declares itself a
        // connected-device service. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // A start command launches the loop only when none is running. START_STICKY lets the
        // system restart the service with a null intent, which this method never reads.
        if (obdLoop?.isActive != true) obdLoop = scope.launch {
            startObdLoop(this@ObdService)
        }
        return START_STICKY
    }

    /**
     * Opens the socket and initialises the adapter, leaving ObdStatus in CONNECTED or DISCONNECT,
     * or with no change when it returns early. It does nothing when no address is stored or when a
     * connection is already up or in progress. Setting CONNECTING before any suspension makes
     * repeated calls return at the second check.
     */
    suspend fun connect() {
        val address = ObdStatus.getAddress()
        if (address.isEmpty()) return
        val state = ObdStatus.getState()
        if (state == "CONNECTED" || state == "CONNECTING") return
        ObdStatus.setState("CONNECTING")

        // 1. 断开之前的连接
        if (bluetoothSocket?.isConnected == true) {
            try {
                bluetoothSocket!!.close()
            } catch (e: IOException) {
                Log.d(TAG, "bluetoothSocket disconnect err: $e")
            }
            bluetoothSocket = null
        }
        // 2. 如果当前仍处于连接状态，则不重复连接
        if (bluetoothSocket?.isConnected == true) {
            return
        }
        // 3. 建立新连接
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A null or disabled adapter leaves bluetoothSocket null, and the block at the end then
        // marks the state DISCONNECT without throwing.
        bluetoothSocket = if (adapter != null && adapter.isEnabled) {
            val device = adapter.getRemoteDevice(address)
            // 创建 socket 并连接（IO 线程）
            withContext(Dispatchers.IO) {
                val socket = device.createRfcommSocketToServiceRecord(sppUuid)
                // A failure in connect() throws out of this method before any state below is set.
                // The exception reaches the catch in startObdLoop, which marks the state DISCONNECT.
                socket.connect()
                socket
            }
        } else {
            Log.e(TAG, "蓝牙未启用")
            null
        }
        // 4. socket 连接成功 → 初始化 OBD
        bluetoothSocket?.let {
            if (initObd(it)) {
                ObdStatus.setState("CONNECTED")
            } else {
                ObdStatus.setState("DISCONNECT")
                it.close()
            }
        } ?: run {
            ObdStatus.setState("DISCONNECT")
        }
    }
    @SuppressLint("MissingPermission")
    private fun initObd(socket: BluetoothSocket): Boolean {
        try {
            Log.d("ObdLibrary", "Socket connected")
            // Clears the library's stored state so values from an earlier connection are not
            // reused.
            PersistentStorage.getStorage().clear()
            val pid = PIDUtils.getPid(ObdModes.MODE_01, "00") ?: return false
            val instream = socket.inputStream
            val outstream = socket.outputStream
                pid.setMode("AT")
                pid.setPid("D")
                var command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Set defaults
                Log.d(
                    "ObdLibrary",
                    "Set defaults sent (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )

                pid.setMode("AT")
                pid.setPid("Z")
                command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Reset all
                Log.d(
                    "ObdLibrary",
                    "Reset command sent (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )
                pid.setMode("AT")
                pid.setPid("E0")
                command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Echo off
                Log.d(
                    "ObdLibrary",
                    "Extended Responses Off (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )

                pid.setMode("AT")
                pid.setPid("L0")
                command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Line-feeds off
                Log.d(
                    "ObdLibrary",
                    "Turn Off Line Feeds (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )

                pid.setMode("AT")
                pid.setPid("S0")
                command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Spaces off
                Log.d(
                    "ObdLibrary",
                    "Printing Spaces Off (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )

                pid.setMode("AT")
                pid.setPid("H0")
                command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Headers off
                Log.d(
                    "ObdLibrary",
                    "Headers Off (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )

                pid.setMode("AT SP")
                pid.setPid(ObdProtocols.AUTO.getNumber().toString())
                command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Select protocol
                Log.d(
                    "ObdLibrary",
                    "Select Protocol (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )

                // Integer.toHexString(25) gives "19", so the command sent is "AT ST" with pid
                // "19".
                val timeoutHex = Integer.toHexString(25)
                pid.setMode("AT ST")
                pid.setPid(timeoutHex)
                command = OBDCommand(pid)
                command.ignoreResult()
                command.execute(instream, outstream)  // Set timeout
                Log.d(
                    "ObdLibrary",
                    "Set timeout (" + pid.getMode() + " " + pid.getPid() + ") Received: " + command.getRawData()
                )
                // The setup commands can silently lose the link, so the socket is checked before
                // the capability query.
                if (!socket.isConnected) {
                    Log.e("ObdLibrary", "Bluetooth socket disconnected during connection init")
                    return false
                }
                val supportedPids = PIDUtils.getPid(ObdModes.MODE_01, "00") ?: return false
                command = OBDCommand(supportedPids)
                command.execute(instream, outstream)
                Log.d("ObdLibrary", "Mode 1 PID 00: " + command.getFormattedResult())
                if (supportedPids.getData() == null) return false
            } catch (e: IOException) {
            Log.e("ObdLibrary", "IOException on init commands: " + e.message)
            return false
        } catch (e: InterruptedException) {
            Log.e("ObdLibrary", "InterruptedException on init commands: " + e.message)
            return false
        }
        return true
    }
    /**
     * 读取 Mode01 与 Mode09 的全部 PID，并分别发送结果事件
     */
    fun readAllPids() {
        // The !! throws if the library has no PID map for this mode. This exception is not caught
        // here and reaches the loop's catch.
        val mode1Pids = PIDUtils.getPids(ObdModes.MODE_01)!!.values.toList()
        var command: OBDCommand
        var raw: String?
        var mode9Dump = ""
        var mode1Dump = ""
        for (pid in mode1Pids) {
            try {
                command = OBDCommand(pid)
                command.execute(bluetoothSocket!!.inputStream, bluetoothSocket!!.outputStream)
                raw = command.getRawData()
                mode1Dump += "[" + pid.getPid() + "] " + pid.getDescription() + " | " + raw + " | " + pid.getCalculatedResult() + " | " + command.getFormattedResult() + " \n"
            } catch (e: Exception) {
                Log.d(TAG, "getAllPid01 error: " + e.message)
            }
        }
        EventBus.getDefault().post(LabelEvent(mode1Dump))
        val mode9Pids = PIDUtils.getPids(ObdModes.MODE_09)!!.values.toList()
        for (pid in mode9Pids) {
            try {
                command = OBDCommand(pid)
                command.execute(bluetoothSocket!!.inputStream, bluetoothSocket!!.outputStream)
                raw = command.getRawData()
                mode9Dump += "[" + pid.getPid() + "] " + pid.getDescription() + " | " + raw + " | " + pid.getCalculatedResult() + " | " + command.getFormattedResult() + " \n"
            } catch (e: Exception) {
                Log.d(TAG, "getAllPid09 error: " + e.message)
            }
        }
        EventBus.getDefault().post(StatusEvent(mode9Dump))
    }
    @SuppressLint("MissingPermission")
    fun readPid(mode: ObdModes, code: String): Triple<String?, Any?, String?>? {
        val pid = PIDUtils.getPid(mode, code)
        if (pid != null) {
            val command = OBDCommand(pid)
            val socket = bluetoothSocket!!
            val instream = socket.inputStream
            val outstream = socket.outputStream
            command.execute(instream, outstream)
            val line = "[" + pid.getPid() + "] " + pid.getDescription() + " | " + command.getRawData() + " | " + pid.getCalculatedResult() + " | " + command.getFormattedResult()
            Log.d(TAG, line)
            return Triple(command.getRawData(), pid.getCalculatedResult(), command.getFormattedResult())
        }
        return null
    }
    /**
     * 读取转速、速度与 VIN 码，结果存入 ObdStatus
     */
    fun readVehicleData() {
        try {
            val obdData = ObdData()

            val rpm = readPid(ObdModes.MODE_01, "0C")
            if (rpm != null) {
                // The calculated result is cast to Number. For example, a result of 2500 becomes
                // rpm 2500.0f, and a non-numeric result throws into the catch below.
                obdData.rpm = (rpm.second as Number).toFloat()
            }
            val speed = readPid(ObdModes.MODE_01, "0D")
            if (speed != null) {
                obdData.speed = (speed.second as Number).toFloat()
            }
            // The results of these reads, and of mode 09 PID 04 below, are only logged by readPid,
            // not kept.
            readPid(ObdModes.MODE_01, "51")
            readPid(ObdModes.MODE_01, "7F")

            val vin = readPid(ObdModes.MODE_09, "02")
            obdData.vin = ""
            // third is used as the VIN only when it differs from "0.0 null". Otherwise the VIN
            // stays empty.
            if (vin != null && vin.third != "0.0 null") {
                obdData.vin = vin.third as String
            }
            readPid(ObdModes.MODE_09, "04")

            Log.d(TAG, "---------------")
            // Published last, so uploadTripLog on the same pass reads this ObdData.
            ObdStatus.setObdData(obdData)
        } catch (e: Exception) {
            Log.d(TAG, "readObd Error ${e.message}")
            ObdStatus.setState("DISCONNECT")
            bluetoothSocket?.close()
        }
    }

    companion object {
        /**
         * Runs forever. Each outer pass connects, then polls every 10 s while the socket reports
         * connected. Any exception from connect, a read, readAllPids or the preference lookup is
         * logged and marks the state DISCONNECT. Then comes a 3 s pause before the next connect,
         * so a dropped link retries about every 3 s.
         */
        suspend fun startObdLoop(
            service: ObdService
        ) {
            while (true) {
                try {
                    service.connect()
                    while (service.bluetoothSocket?.isConnected == true) {
                        service.readVehicleData()
                        uploadTripLog()
                        // The READ_ONCE flag is read again on every 10 s pass, so a change made
                        // while connected is picked up at the next pass.
                        val sharedPreferences = MyApp.instance
                            .getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE)
                        if (sharedPreferences.getBoolean("READ_ONCE", false)) {
                            try {
                                service.readAllPids()
                            } finally {
                                // Runs even when readAllPids throws, so the reset is not skipped
                                // by an error before the exception reaches the outer catch.
                                ObdStatus.setReadOnce(false)
                            }
                        }
                        delay(10000)
                    }
                } catch (e: Exception) {
                    Log.e(service.TAG, "连接或采集异常: ${e.message}")
                    ObdStatus.setState("DISCONNECT")
                }
                Log.i(service.TAG, "3 秒后尝试重新连接")
                delay(3000)
            }
        }
        /**
         * Sends the latest ObdData with the trip id, adapter address, odometer and position to the
         * trip log endpoint. It stores the returned place in ObdStatus and posts a TripEvent for
         * listeners. It returns early with no data, or when the latitude is exactly 0.0. Network
         * or decode errors are caught here, so a failed upload never breaks the polling loop.
         */
        private fun uploadTripLog() {
            val obd = ObdStatus.getObdData() ?: return
            val tripId = ObdStatus.getTripId()
            val (latitude, longitude) = LocationSource.getLocation()
            // 没有定位时不上传
            if (latitude == 0.0) return
            val topic = "tripObdLog"
            val path = "api/tax-mile-app/trip/log"
            // The speed and rpm floats are widened to Double, so a speed of 42.0f is sent as 42.0.
            val tripLog = TripObdLog(
                tripId, ObdStatus.getAddress(), obd.vin,
                latitude, longitude, ObdStatus.getOdometer(),
                obd.speed.toDouble(), obd.fuel, obd.rpm.toDouble()
            )
            // The body is JSON from the class's serializer. The last postJson argument is passed
            // as true, and its meaning lies in ApiClient.
            val body = ApiClient.json.encodeToString(TripObdLog.Companion.serializer(), tripLog)
            try {
                val response = ApiClient.postJson(topic, path, body, true)
                val data =
                    ApiClient.json.decodeFromString(TripObdLogResponse.Companion.serializer(), response)
                ObdStatus.setPlace(data.data.result)
                EventBus.getDefault().post(TripEvent())
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
