package com.raltavex.edu

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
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
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start, not a unit test (Surefire's name patterns skip it). `mvn -q test-compile exec:exec@run-app`
 * does the host's part: it starts the stand-in API server (stubs/stubserver) on 127.0.0.1, points the app's
 * api_env setting at it, lets Robolectric create the App, starts LaunchActivity as the launcher would and
 * then follows each activity the app starts, handing results back as Android does. The host's part that a
 * device has comes from [Host], as for the tests. For the top screen (its window and dialogs) it prints the
 * visible texts and the ids of clickable views and saves a PNG under target/run/. Steps
 * (-Dsteps="tap:同意;type:et_mobile=138...;code:et_code;enter:et_search_text;pick:a.png;back;wait:2000")
 * are played in order. The app's files (MMKV, database) are kept in target/run/data between runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val runDir = File(System.getProperty("app.run.dir", "target/run"))
    /** An activity of the app and the request that started it (null for the launcher's start). */
    private class Screen(val controller: ActivityController<out Activity>, val request: IntentForResult?) {
        val activity: Activity get() = controller.get()
    }
    private val stack = ArrayList<Screen>()
    /** The last request for a result sent outside the app (a picker) and its sender; `pick:` answers it. */
    private var outside: Pair<Activity, IntentForResult>? = null
    private lateinit var server: ApiServer
    private var screenCount = 0
    private var toast: Toast? = null
    /** Held here: java.util.logging keeps loggers weakly, and a collected one forgets its level. */
    private val okHttpLog = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient")

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val saved = File(runDir, "data")
        val dataDir = app.filesDir.parentFile!!
        if (saved.exists()) saved.copyRecursively(dataDir, overwrite = true)
        Host.setUp(app)
        // the app logs every request body; keep the screens readable
        okHttpLog.level = java.util.logging.Level.WARNING
        server = ApiServer().start(0)
        DebugMMKV.currentApiEnv = server.baseUrl
        try {
            start(Intent(app, LaunchActivity::class.java), null)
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
            "type" -> field(arg.substringBefore('=')).setText(arg.substringAfter('='))
            "code" -> field(arg).setText(server.lastSmsCode() ?: error("the server has sent no SMS code"))
            "enter" -> field(arg).let { field ->
                field.requestFocus()
                field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            }
            "pick" -> {
                // as the gallery app answers: the picked file's Uri
                val (sender, request) = outside ?: error("no picker is open")
                outside = null
                shadowOf(sender).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(arg).absoluteFile)))
            }
            "back" -> stack.lastOrNull()?.activity?.onBackPressed()
            "wait" -> settle(arg.toLong())
            else -> error("unknown step '$step' (tap:, type:id=text, code:id, enter:id, pick:file, back, wait:ms)")
        }
    }

    private fun field(id: String): EditText = find { it is EditText && it.isShown && idName(it) == id } as? EditText
        ?: error("no text field '$id'")

    /** Runs the main looper (and its delayed tasks) while the app's background work ends, following started activities. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(20)
        }
    }

    /** Lets the app run on for a short while (its looper's delayed tasks due in that time included), not following. */
    private fun runOn() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun follow() {
        val top = stack.lastOrNull()?.activity ?: return
        // the started activities, each with its request code (-1: no result wanted); handed out last first
        for (request in generateSequence { shadowOf(top).nextStartedActivityForResult }.toList().asReversed()) {
            val intent = request.intent
            if (intent.component == null) {
                println("-> outside the app: ${listOfNotNull(intent.action, intent.data ?: intent.type, intent.`package`).joinToString(" ")}")
                if (request.requestCode >= 0) outside = stack.last().activity to request
                continue
            }
            // as Android does: the screen below stops only once the new one is up and the app has run on
            val below = stack.last().controller.pause()
            start(intent, request)
            runOn()
            below.stop()
        }
        while (true) {
            val i = stack.indexOfLast { it.activity.isFinishing }
            if (i < 0) break
            val done = stack.removeAt(i)
            if (i == stack.size) {
                // the top one: the screen below comes back and gets the result it asked for
                done.controller.pause()
                stack.lastOrNull()?.let { below ->
                    below.controller.restart()
                    done.request?.takeIf { it.requestCode >= 0 }?.let {
                        val result = shadowOf(done.activity)
                        shadowOf(below.activity).receiveResult(it.intent, result.resultCode, result.resultIntent)
                    }
                    below.controller.resume()
                }
                runOn()
                done.controller.stop()
            }
            done.controller.destroy()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, request: IntentForResult?) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("-> ${type.simpleName}")
        stack += Screen(Robolectric.buildActivity(type, intent).setup(), request)
    }

    /** The roots of the top activity's shown windows: its own first, then its dialogs (not the stopped screens below). */
    private fun roots(): List<View> {
        val top = stack.lastOrNull()?.activity ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        fun owner(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let(::owner)
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>)
            .filter { it.isShown && (it === top.window.decorView || owner(it.context) === top) }
            .sortedBy { if (it === top.window.decorView) 0 else 1 }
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
        val activity = stack.lastOrNull()?.activity ?: return println("(no activity left)")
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
        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
            toast = it
            // utilcode's ToastUtils shows its text in its own view (android:id/message)
            val text = ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text
            println("  toast: \"$text\"")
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
