/*
 * Tests the image viewer two ways. First, LinkManager handles a route link and must start
 * ImageViewActivity with the linked file; the test then builds the viewer from that intent.
 * Second, it starts the viewer directly with a three-item imageList extra. The images are small
 * PNGs written to the cache. Glide decodes off the main thread, so the checks poll with real
 * sleeps as well as looper idling.
 */
package com.landador.other

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.landador.other.ui.ImageViewActivity
import com.miratec.landador.AppHost
import com.miratec.landador.R
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.LinkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A link naming the image viewer opens it on the linked image; given a list, it pages through them. */
@RunWith(RobolectricTestRunner::class)
class ImageViewLinkTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Glide decodes on its own threads, so real time passes too. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 150 rounds of 20 ms sleep and 20 ms looper time, about 3 s of each. On timeout it
        // just returns, and the assert after it fails.
        repeat(150) {
            if (done()) return
            Thread.sleep(20)
            idle(20)
        }
    }

    private fun image(name: String): File {
        val app = RuntimeEnvironment.getApplication()
        // Writes a 40x30 PNG at quality 100 and returns the file, overwriting any earlier file of
        // that name.
        return File(app.cacheDir, name).also { file ->
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun linkOpensTheViewerOnTheLinkedImage() {
        AppHost.installProviders()
        DefaultMMKVManager.INSTANCE.put("user_info", """{"id":7}""")
        // Nothing in the app registers AppManager's activity callbacks yet (reported); the route
        // needs MainActivity in its list, so the test registers them as the app would.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppManager.INSTANCE)
        Robolectric.buildActivity(com.miratec.landador.main.MainActivity::class.java).setup()
        val file = image("a.png")
        // Cleared so nextStartedActivity below returns the activity the link started, not one
        // MainActivity started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // The imageList query holds a single file URI, so the viewer's pager should have one page.
        LinkManager.handleLink("bmt://route/other/ImageViewActivity?imageList=${file.toURI()}")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, intent).setup().get()
        val pager = viewer.findViewById<ViewPager2>(R.id.vp_image_view)!!
        assertEquals(1, pager.adapter!!.itemCount)
        // A lambda so each call looks up the current first page view in the pager's inner
        // RecyclerView once layout and Glide have run.
        val page = { ((pager.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView) }
        idleUntil { page().drawable != null }
        assertNotNull(page().drawable)

        // Given a list, it pages through the images.
        val list = arrayListOf("b.png", "c.png", "d.png").map { image(it).toURI().toString() }
        val many = Robolectric.buildActivity(ImageViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImageViewActivity::class.java)
                .putStringArrayListExtra("imageList", ArrayList(list))).setup().get()
        val pages = many.findViewById<ViewPager2>(R.id.vp_image_view)!!
        assertEquals(3, pages.adapter!!.itemCount)
        // Jumping to page 2 and idling lets the pager bind that position; shown() returns null
        // until its holder exists.
        pages.currentItem = 2
        idle(500)
        val shown = { (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)?.itemView as ImageView? }
        idleUntil { shown()?.drawable != null }
        assertNotNull(shown()?.drawable)
    }
}
