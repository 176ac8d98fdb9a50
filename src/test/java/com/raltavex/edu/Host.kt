package com.raltavex.edu

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.net.URL

/**
 * The host's part that a device has and Robolectric lacks, given alike to the start (AppLauncher) and the
 * job tests (AppTestBase); call it on the main thread once the App exists.
 */
object Host {
    /** The app that views PDF files on this "device". */
    val pdfViewer = ComponentName("com.example.pdfviewer", "com.example.pdfviewer.ViewActivity")

    fun setUp(app: Application) {
        // On a device utilcode's UtilsFileProvider (manifest) runs Utils.init before App.onCreate; Robolectric
        // creates providers only on first use, and Utils.getApp() on a request thread would then fail.
        Utils.init(app)
        // CookieInterceptor reads the screen size on request threads; under Robolectric the display is null
        // there unless the main thread has reached it first.
        ScreenUtils.getScreenWidth()
        // Free storage: Aria checks StatFs before it writes a download.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        // java.net.URL through Android's own HTTP stack, whose header map ignores case (Aria looks up
        // "Content-Length"; the JDK's map keeps the server's "Content-length"). Settable once per JVM.
        try {
            URL.setURLStreamHandlerFactory { if (it == "http") com.android.okhttp.HttpHandler() else null }
        } catch (alreadySet: Error) {
        }
        // App external files lie under the external storage root (the TBS FileProvider's external-path);
        // Robolectric puts that root elsewhere by default.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        // A PDF app; without an X5 core or QQ browser the TBS SDK offers the apps that view the file.
        shadowOf(app.packageManager).addActivityIfNotPresent(pdfViewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(pdfViewer,
            IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
}
