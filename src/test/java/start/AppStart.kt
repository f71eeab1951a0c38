package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start (README), not a test: starts the backend stand-in on port 8080 (the base_url setting
 * points there), boots the app from its manifest (the Application, then the launcher activity and the
 * screens it opens), lets the main looper run and writes target/screenshots/start.png.
 * Run only by name: mvn test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val server = BackendServer(Integer.getInteger("tormeto.port", 8080)).start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var controller = launch(intent)
            // follow the screens the launcher opens by itself
            while (true) {
                intent = shadowOf(controller.get()).nextStartedActivity ?: break
                controller = launch(intent)
            }
            val activity = controller.get()
            val root = activity.window.decorView
            root.jumpDrawablesToCurrentState()
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshots/start.png")
            out.parentFile!!.mkdirs()
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("started ${activity.javaClass.name}: screenshot ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return controller
    }
}
