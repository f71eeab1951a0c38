/*
 * Foreground service that asks the fused location provider for a fresh high-accuracy fix about
 * every five seconds and hands each result to a TripCallback. onCreate registers the notification
 * channel that onStartCommand's notification needs. onStartCommand then enters the foreground and
 * starts the single collection coroutine. onDestroy cancels the coroutine scope, which ends that
 * loop.
 */
package com.zenvabex.tormeto.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.zenvabex.tormeto.R
import app.trip.TripCallback
import com.zenvabex.tormeto.ui.main.MainActivity

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationService : Service() {

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, which stays usable
     * until onDestroy cancels it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // The one collection loop; a later start command or a sticky restart finds it running.
    private var collecting: Job? = null
    @JvmField val TAG = "LocationService"
    private val NOTIFICATION_ID = 2
    private val CHANNEL_ID = "location_channel"


    /**
     * The inner loop asks for a fix every 5 seconds without waiting for the result, which the
     * success callback stores (TripCallback kind 3). Any exception thrown synchronously restarts the loop after 3 seconds.
     */
    suspend fun collectLocations() {
        while (true) {
            try {
                // On scope cancellation, the CancellationException is caught here too, but the
                // delay in the catch throws again at once, so the loop still ends.
                while (true) {
                    requestLocation()
                    delay(5000L) // 简单等待 5 秒再采集
                }
            } catch (e: Exception) {
                Log.e(TAG, "Location采集异常: ${e.message}")
                Log.i(TAG, "3 秒后尝试重新采集Location")
                delay(3000)
            }
        }
    }

    companion object {
        const val NONE = 0
    }

    private fun requestLocation() {
        // A max age of 0 rules out cached fixes, and the 5 s duration matches the loop's 5 s
        // delay.
        val request = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setGranularity(Granularity.GRANULARITY_FINE)
            .setMaxUpdateAgeMillis(0L)
            .setDurationMillis(5000L)
            .build()

        val locationApi = LocationServices.getFusedLocationProviderClient(this)
        // The call returns a Task at once and the fix arrives later on the listeners, so the
        // loop's pacing never waits for a result.
        locationApi.getCurrentLocation(request, null)
            .addOnSuccessListener { location ->
                TripCallback(3, this@LocationService).invoke(location)
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Failed to get location: ${e.message}")
            }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // 创建通知渠道（Android 8.0+ 需要）
        createNotificationChannel()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 启动前台服务通知（显示通知栏）
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_info)
            .setContentTitle(this.getString(R.string.title_service))
            .setContentText(this.getString(R.string.description_service))
            .build()
        // This must run on every start command; the notification relies on the channel created in
        // onCreate.
        startForeground(NOTIFICATION_ID, notification)

        val activity = MainActivity.activity

        LocationServices.getFusedLocationProviderClient(activity)

        // 启动协程
        if (collecting?.isActive != true) collecting = scope.launch {
            collectLocations()
        }

        // START_STICKY lets the system recreate the service after it is killed; this method never
        // reads the intent, so a restart with no intent behaves like a normal start.
        return START_STICKY
    }




    private fun createNotificationChannel() {
        val channelName :CharSequence = this.getString(R.string.title_service)
        // IMPORTANCE_LOW shows the persistent notification without sound.
        val channel = NotificationChannel(CHANNEL_ID, channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        val manager= getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the scope stops the collection loop, so no more location requests are issued
        // after destruction.
        scope.cancel()

        // 停止前台服务
        stopForeground(true)

        Log.i(TAG, "LocationService 已停止")
    }

}
