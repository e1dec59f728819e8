/*
 * Checks the permission fix screen, the guide shown over the settings page and the provider that
 * stores permission states, on ROMs faked by rewriting Build's static fields through reflection.
 * useRom also clears RomUtils' cached bean so the next ROM check reads the new fields, and
 * tearDown restores the values captured when the test object was built. Helpers map the fix
 * screen's rows by permission name, drain the activities a screen started, and tell the explicit
 * permission editor from the app details page. Each test clicks a row's state button, answers the
 * dialog and checks what was started or shown.
 */
package ru.brideto.amorphous.wifi.permission

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import codec.bytes.text.LabelResolver
import codec.bytes.text.PermissionGuide
import com.blankj.utilcode.util.RomUtils
import com.innobi.cleanpro.R
import com.lorvono.permission.Integrate.Permission
import com.lorvono.permission.activity.PhonePremisActivity
import com.lorvono.permission.activity.WKPermissionAutoFixActivity
import com.lorvono.permission.widget.GuidePWindowView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

/** The permission guide: the fix screen on each kind of ROM, the guide over the settings page, the state provider. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    /**
     * Captured per test instance before any useRom call, so tearDown can restore the emulator's
     * own values.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val brand = Build.BRAND
    private val manufacturer = Build.MANUFACTURER
    private val display = Build.DISPLAY

    @After
    fun tearDown() {
        // useRom sets MANUFACTURER to the brand name, so the original manufacturer is written back
        // after it.
        useRom(brand, display)
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", manufacturer)
    }

    /** The device's brand and its ROM version, which blankj's RomUtils reads from the build display here (no getprop). */
    private fun useRom(name: String, version: String = display) {
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", name)
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", name)
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", version)
        // Without clearing the cached bean, RomUtils would keep answering with the ROM of an
        // earlier call.
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
    }

    /** The activities [screen] started, in order. */
    private fun started(screen: Activity): List<Intent> =
        generateSequence { shadowOf(screen).nextStartedActivity }.toList().reversed()

    private fun rows(screen: Activity): Map<String, View> {
        val list = screen.findViewById<LinearLayout>(R.id.permission_list)
        // Rows in child order; associateBy keeps that order in its keys, so keys.toList() is the
        // on-screen order, and a repeated name would keep only its last row.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tv_permission_name).text.toString() }
    }

    private fun View.state(): TextView = findViewById<TextView>(R.id.btn_permission_state)!!

    /**
     * Returns performClick's result.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /** The settings page the guide started: MIUI's permission editor is an explicit screen, others the app's details. */
    private fun assertAppSettings(intent: Intent, miuiEditor: Boolean) {
        // The editor is started as an explicit component; the details page has no component and
        // carries the URI parsed from the package name as its data.
        if (miuiEditor) {
            assertNotNull(intent.component)
        } else {
            assertNull(intent.component)
            assertEquals(Uri.parse(app.packageName), intent.data)
        }
    }

    /**
     * setup() runs the start lifecycle, so the rows and any startup dialog exist when this
     * returns.
     */
    private fun fixScreen(): WKPermissionAutoFixActivity =
        Robolectric.buildActivity(WKPermissionAutoFixActivity::class.java).setup().get()

    @Test
    fun onMiuiTheFixScreenListsItsPermissionsAndOpensTheEditorUnderTheGuide() {
        // A MIUI version from five on, so the editor is expected, as the version test checks.
        useRom("Xiaomi", "V8.5.1.0")
        val screen = fixScreen()
        val rows = rows(screen)
        assertEquals(
            listOf(Permission.SUSPENDEDTOAST, Permission.LOCKDISPALY, Permission.BACKSTAGEPOPUP, Permission.SELFSTARTING,
                Permission.SYSTEMSETTING).map { it.getName() },
            rows.keys.toList()
        )
        // Off but the system settings, which Robolectric's app ops let the app write.
        assertEquals(listOf(true, true, true, true, false), rows.values.map { it.state().isEnabled })
        assertEquals(app.getString(R.string.permission_fix), rows.getValue(Permission.SELFSTARTING.getName()).state().text.toString())
        assertEquals(app.getString(R.string.permission_granted), rows.getValue(Permission.SYSTEMSETTING.getName()).state().text.toString())
        val selfStart = rows.getValue(Permission.SELFSTARTING.getName())
        assertEquals(Permission.SELFSTARTING.getPermissionDesc(), selfStart.findViewById<TextView>(R.id.tv_permission_desc).text)
        assertNotNull(selfStart.findViewById<ImageView>(R.id.iv_permission_icon).drawable)

        // The first click brings up the dialog; its left button only dismisses it, with nothing
        // started.
        selfStart.state().performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(Permission.SELFSTARTING.getName(), dialog.findViewById<TextView>(R.id.per_change_call_tools_tv).text)
        dialog.click(R.id.per_left_btn)
        assertFalse(dialog.isShowing)
        assertTrue(started(screen).isEmpty())

        // The right button starts the settings page first and the guide screen second.
        selfStart.state().performClick()
        ShadowDialog.getLatestDialog().click(R.id.per_right_btnOpen)
        val (settings, guide) = started(screen).also { assertEquals(2, it.size) }
        assertAppSettings(settings, miuiEditor = true)
        assertEquals(PhonePremisActivity::class.java.name, guide.component!!.className)

        val guideScreen = Robolectric.buildActivity(PhonePremisActivity::class.java, guide).setup().get()
        assertNotNull(guideScreen.findViewById<TextView>(R.id.tv_title))
        assertNotNull(guideScreen.findViewById<ImageView>(R.id.iv_icon).drawable)
        val now = SystemClock.uptimeMillis()
        // Any touch on the guide screen finishes it.
        guideScreen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(guideScreen.isFinishing)
    }

    @Test
    fun onVivoTheGuideIsAWindowOverTheSettingsPageThatATapCloses() {
        useRom("vivo")
        // Overlays are allowed here, and the guide then comes as a window rather than a screen.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = fixScreen()
        val rows = rows(screen)
        assertEquals(
            listOf(Permission.SUSPENDEDTOAST, Permission.LOCKDISPALY, Permission.BACKSTAGEPOPUP, Permission.SELFSTARTING,
                Permission.REPLACEACLLPAGE, Permission.SYSTEMSETTING).map { it.getName() },
            rows.keys.toList()
        )
        // With overlays allowed, the buttons of the first row and of the system settings row are
        // the disabled ones.
        assertEquals(listOf(false, true, true, true, true, false), rows.values.map { it.state().isEnabled })

        rows.getValue(Permission.LOCKDISPALY.getName()).state().performClick()
        ShadowDialog.getLatestDialog().click(R.id.per_right_btnOpen)
        // On this ROM only the settings page is started; the guide appears as a window.
        assertAppSettings(started(screen).single(), miuiEditor = false)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // single fails if the guide window was added twice or not at all.
        val guide = windows.views.single { it is GuidePWindowView }
        // Tapping the guide's root removes its window.
        guide.findViewById<View>(R.id.llRoot).performClick()
        assertTrue(windows.views.none { it is GuidePWindowView })
    }

    @Test
    fun onARomWithoutAGuideTheScreenOffersTheAppSettings() {
        useRom("Nokia")
        val screen = fixScreen()
        // No rows at all, and the dialog offering the app settings is already up after setup.
        assertTrue(rows(screen).isEmpty())
        ShadowDialog.getLatestDialog().click(R.id.per_right_btnOpen)
        val (settings, guide) = started(screen).also { assertEquals(2, it.size) }
        assertAppSettings(settings, miuiEditor = false)
        assertEquals(PhonePremisActivity::class.java.name, guide.component!!.className)
    }

    @Test
    fun miuiVersionsFromFiveOnGetThePermissionEditor() {
        for ((version, editor) in listOf("V4.1.0" to false, "V6.0.1" to true, "V12.5.3.0" to true)) {
            useRom("Xiaomi", version)
            // A fresh activity per version keeps started() from mixing in the starts of the
            // previous round; useRom above clears the ROM cache each round.
            val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
            PermissionGuide.openPermissionSettings(screen)
            assertAppSettings(started(screen).single(), editor)
        }
    }

    @Test
    fun theProviderAnswersTheStateOfEachPermissionAskedFor() {
        val uri = Uri.parse("content://" + LabelResolver.getAuthority(app))
        val keys = arrayOf(Permission.SELFSTARTING.name, Permission.LOCKDISPALY.name, Permission.BACKSTAGEPOPUP.name)
        // Only two of the three keys are inserted, so the third column reads back as null.
        app.contentResolver.insert(uri, ContentValues().apply {
            put(Permission.SELFSTARTING.name, 1)
            put(Permission.LOCKDISPALY.name, 0)
        })
        app.contentResolver.query(uri, keys, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // Values stored from integers are read back as strings.
            assertEquals("1", it.getString(0))
            assertEquals("0", it.getString(1))
            assertTrue(it.isNull(2))
        }
        // Putting null for a key clears just that key; the others keep their values.
        app.contentResolver.update(uri, ContentValues().apply { putNull(Permission.SELFSTARTING.name) }, null, null)
        app.contentResolver.query(uri, keys, null, null, null)!!.use {
            it.moveToFirst()
            assertTrue(it.isNull(0))
            assertEquals("0", it.getString(1))
        }
        // A key named in the URI's query is removed.
        assertEquals(1, app.contentResolver.delete(uri.buildUpon().appendQueryParameter("", Permission.LOCKDISPALY.name).build(), null, null))
        // The delete reported one removed key, and that key's column now reads as null.
        app.contentResolver.query(uri, keys, null, null, null)!!.use {
            it.moveToFirst()
            assertTrue(it.isNull(1))
        }
    }
}
