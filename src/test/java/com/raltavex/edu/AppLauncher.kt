package com.raltavex.edu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.raltavex.edu.mmkv.DebugMMKV
import com.raltavex.edu.ui.launch.LaunchActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start, not a unit test (Surefire's name patterns skip it). `mvn -q test-compile exec:exec@run-app`
 * does the host's part: it starts the stand-in API server (stubs/stubserver) on 127.0.0.1, points the app's
 * api_env setting at it, lets Robolectric create the App, starts LaunchActivity as the launcher would and
 * then follows each activity the app starts. For every screen it prints the visible texts and the ids of
 * clickable views and saves a PNG under target/run/. Steps (-Dsteps="tap:同意;type:et_mobile=138...;back;wait:2000")
 * are played in order. The app's files (MMKV, database) are kept in target/run/data between runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val runDir = File(System.getProperty("app.run.dir", "target/run"))
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var screenCount = 0

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val saved = File(runDir, "data")
        val dataDir = app.filesDir.parentFile!!
        if (saved.exists()) saved.copyRecursively(dataDir, overwrite = true)
        // the app logs every request body; keep the screens readable
        java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").level = java.util.logging.Level.WARNING
        val server = ApiServer().start(0)
        DebugMMKV.currentApiEnv = server.baseUrl
        try {
            start(Intent(app, LaunchActivity::class.java))
            settle(1500)
            show()
            for (step in System.getProperty("app.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                println("== step: $step")
                play(step)
                settle(1500)
                show()
            }
        } finally {
            server.stop()
            saved.deleteRecursively()
            dataDir.copyRecursively(saved, overwrite = true)
        }
    }

    private fun play(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> (find { it.isShown && (idName(it) == arg || (it as? TextView)?.text?.toString() == arg) }
                ?: error("no view '$arg' on the screen")).let { view ->
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: view).performClick()
            }
            "type" -> (find { it is EditText && idName(it) == arg.substringBefore('=') } as? EditText
                ?: error("no text field '${arg.substringBefore('=')}'")).setText(arg.substringAfter('='))
            "back" -> stack.lastOrNull()?.get()?.onBackPressed()
            "wait" -> settle(arg.toLong())
            else -> error("unknown step '$step' (tap:, type:id=text, back, wait:ms)")
        }
    }

    /** Runs the main looper (and its delayed tasks) while the app's background work ends, following started activities. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(20)
        }
    }

    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            val name = intent.component?.className
            if (name == null) {
                println("-> outside the app: ${intent.action} ${intent.data ?: ""}")
                continue
            }
            stack.lastOrNull()?.pause()?.stop()
            start(intent)
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("-> ${type.simpleName}")
        stack += Robolectric.buildActivity(type, intent).setup()
    }

    /** The roots of the shown windows: the top activity's first, then its dialogs. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        val decor = stack.lastOrNull()?.get()?.window?.decorView
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }.sortedBy { if (it === decor) 0 else 1 }
    }

    private fun find(test: (View) -> Boolean): View? {
        fun walk(view: View): View? {
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) walk(view.getChildAt(i))?.let { return it }
            return if (test(view)) view else null
        }
        return roots().asReversed().firstNotNullOfOrNull { walk(it) }
    }

    /** The resource name of the view's id; ids made in code (not 0x7f......) have none. */
    private fun idName(view: View): String? =
        if (view.id ushr 24 != 0x7f) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun show() {
        val activity = stack.lastOrNull()?.get() ?: return println("(no activity left)")
        println("== screen ${++screenCount}: ${activity.javaClass.simpleName}")
        val width = 1080
        val height = 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (root in roots()) {
            // the activity's window fills the screen; dialogs take their own size, centred
            val mode = if (root === activity.window.decorView) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
            root.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode))
            val left = (width - root.measuredWidth) / 2
            val top = if (root.measuredHeight >= height) 0 else (height - root.measuredHeight) / 2
            root.layout(left, top, left + root.measuredWidth, top + root.measuredHeight)
            canvas.save()
            canvas.translate(left.toFloat(), top.toFloat())
            root.draw(canvas)
            canvas.restore()
            print(root, 1)
        }
        runDir.mkdirs()
        val file = File(runDir, "screen-$screenCount.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val id = idName(view)
        if (text != null || (view.isClickable && id != null)) {
            println("  ".repeat(depth) + listOfNotNull(text?.let { "\"$it\"" }, id?.let { "#$it" }, "(tap)".takeIf { view.isClickable }).joinToString(" "))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
