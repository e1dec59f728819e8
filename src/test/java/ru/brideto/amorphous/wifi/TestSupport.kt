package ru.brideto.amorphous.wifi

import stubs.server.StubServer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The stand-in of the app's server, started once on the port of the server_url setting. */
object TestServer {
    val stub: StubServer by lazy { StubServer.start(8089) }

    /** The paths of the requests received since the last clear, in order. */
    fun paths(): List<String> = stub.received().map { it[1] }

    fun bodies(path: String): List<String> = stub.received().filter { it[1] == path }.map { it[3] }
}

/** Runs the main looper until [done] holds; requests answer on background threads. */
fun awaitMain(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(5)
    }
}

/** Taps the close mark of the stand-in's ad shown in [parent]. */
fun closeAdIn(parent: ViewGroup) {
    val views = ArrayDeque<View>(listOf(parent))
    while (views.isNotEmpty()) {
        val view = views.removeFirst()
        if (view is TextView && view.text == "×") {
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { views += view.getChildAt(it) }
    }
    throw AssertionError("no close mark")
}
