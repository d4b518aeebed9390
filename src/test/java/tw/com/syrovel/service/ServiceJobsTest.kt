/*
 * Runs MyService's once-a-second timer under Robolectric, using the service helpers to log in,
 * choose a device and advance the main looper. Each test then checks what the ticks did to shared
 * state and to the requests the test server received. The board is pruned, kept and turned; a
 * schedule opens overlay windows once; starts are counted; a restart with no intent runs one
 * timer; uploads and New Taipei reports follow the device's period and kept span. The foreground
 * service, the period check and WindowEr are tested too, and background work is awaited with
 * settle and short sleeps.
 */
package tw.com.syrovel.service

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.AppHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tw.com.syrovel.BoardEntity
import tw.com.syrovel.WindowImage
import tw.com.syrovel.WindowText
import tw.com.syrovel.WindowYoutube
import tw.com.syrovel.getMediaUrl
import tw.com.syrovel.windowAudio
import tw.com.syrovel.windowImage
import tw.com.syrovel.windowText
import tw.com.syrovel.windowYoutube
import tw.com.syrovel.boardRotateMaxSecond
import tw.com.syrovel.loadBoard
import tw.com.syrovel.dmsStartTime
import java.util.Date
import tw.com.syrovel.WindowEr
import tw.com.syrovel.apiUrl
import tw.com.syrovel.R
import android.widget.VideoView
import android.view.WindowManager
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.io.File
import tw.com.syrovel.ForegroundService
import tw.com.syrovel.MainActivity
import tw.com.syrovel.MyApp
import tw.com.syrovel.MyService
import android.app.Service
import android.content.Intent
import android.os.Looper
import java.time.Duration
import tw.com.syrovel.periodListFromServer
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowSettings
import java.time.LocalTime
import tw.com.syrovel.ntpcClientId
import tw.com.syrovel.ntpcClientSecret
import tw.com.syrovel.sdf
import tw.com.syrovel.overlayWindowVisibleCount
import tw.com.syrovel.popSchedules
import tw.com.syrovel.rebootTime
import tw.com.syrovel.userViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats the time m minutes before now to the minute, the form the board entries' times take
 * here, so an entry can be made fresh or old against the real clock.
 */
private fun minutesAgo(m: Long) = LocalDateTime.now().minusMinutes(m).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

/** The bulletin board's upkeep in MyService's timer. */
@RunWith(RobolectricTestRunner::class)
class BoardUpkeepTest {
    @Test
    fun oldEntriesAreDroppedAndTheBoardIsKeptForTheNextStart() {
        chooseDevice("dev-101")
        userViewModel.board = listOf(
            BoardEntity.BoardInfo("2000-01-01 08:00", 0, "Long gone"),
            BoardEntity.BoardInfo(minutesAgo(5), 0, "Fresh news"),
        )
        // The index points at the second entry. Once the first entry is dropped, the list holds
        // one entry and the index must fall back to 0.
        userViewModel.boardIndex = 1
        val tick = startService()
        // One tick is enough for the pruning and the storing.
        tick(1)
        assertEquals(listOf("Fresh news"), userViewModel.board.map { it.message })
        assertEquals(0, userViewModel.boardIndex)
        // The next start reads it back.
        userViewModel.board = emptyList()
        loadBoard(app)
        assertEquals(listOf("Fresh news"), userViewModel.board.map { it.message })
    }

    @Test
    fun theCarouselMovesOnEveryRotationAndGoesRound() {
        chooseDevice("dev-101")
        userViewModel.board = (1..3).map { BoardEntity.BoardInfo(minutesAgo(1), 0, "Entry $it") }
        userViewModel.boardIndex = 0
        // With the timer full and the carousel on, the first move comes only after a whole
        // rotation.
        userViewModel.boardTimer = boardRotateMaxSecond
        userViewModel.boardAuto = true
        val tick = startService()
        val seen = mutableListOf<Int>()
        // Three rotations of boardRotateMaxSecond + 1 ticks each give the index time to reach the
        // last entry and wrap round.
        repeat(3 * (boardRotateMaxSecond + 1)) {
            tick(1)
            seen += userViewModel.boardIndex
        }
        // The index stays for boardRotateMaxSecond + 1 ticks (the timer ticks once as it starts),
        // then moves on, and from the last goes to the first.
        val r = boardRotateMaxSecond
        // seen[k] is the index after k + 1 test ticks plus the start tick. So the first move shows
        // between seen[r - 2] and seen[r - 1], the second between seen[2r - 1] and seen[2r], and
        // the wrap from 2 to 0 between seen[3r] and seen[3r + 1].
        assertEquals(listOf(0, 1, 1, 2, 2, 0), listOf(seen[r - 2], seen[r - 1], seen[2 * r - 1], seen[2 * r], seen[3 * r], seen[3 * r + 1]))
    }

    @Test
    fun anEmptyCarouselStaysAtTheFirstEntryUntilEntriesArrive() {
        chooseDevice("dev-101")
        userViewModel.board = emptyList()
        userViewModel.boardIndex = 0
        // A timer at 0 makes a rotation due on the first tick, with nothing to rotate to.
        userViewModel.boardTimer = 0
        userViewModel.boardAuto = true
        val tick = startService()
        // More than two rotations pass; the index must stay at 0, and no tick may fail.
        tick(2 * (boardRotateMaxSecond + 1) + 1)
        assertEquals(0, userViewModel.boardIndex)
    }
}

/** The chosen device's schedule fires each entry once, at its time, into its window. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduledPopupTest {
    @Test
    fun dueEntriesFireOnceIntoTheirWindowsAndLaterOnesWait() {
        // The schedule is written straight onto the chosen device. Four entries, one of each popup
        // kind, were due one or two minutes ago, and a fifth is due in an hour.
        chooseDevice("dev-101")
        val now = LocalDateTime.now()
        val at = { m: Long -> now.plusMinutes(m).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) }
        tw.com.syrovel.device!!.scheduleRecord = arrayOf(
            tw.com.syrovel.UserEntity.ScheduleRecordDetail("popText", "Assembly", "In the hall", at(-1)),
            tw.com.syrovel.UserEntity.ScheduleRecordDetail("popImage", "notice.png", "", at(-1)),
            tw.com.syrovel.UserEntity.ScheduleRecordDetail("popAudio", "bell.mp3", "", at(-2)),
            tw.com.syrovel.UserEntity.ScheduleRecordDetail("popYoutube", "M7lc1UVf-VE", "", at(-1)),
            tw.com.syrovel.UserEntity.ScheduleRecordDetail("popText", "Home time", "", at(60)),
        )
        // The bell's media info gives a 5000 ms length and a 2500 ms preparation delay. After two
        // ticks it is still preparing, and after four it plays.
        val bell = DataSource.toDataSource(getMediaUrl() + "bell.mp3")
        ShadowMediaPlayer.addMediaInfo(bell, ShadowMediaPlayer.MediaInfo(5000, 2500))
        val tick = startService()
        tick(2)
        // The bell buffers in the background, so the service's tick is not held up by it.
        assertFalse(windowAudio!!.mMediaPlayer!!.isPlaying)
        // valid stays true only for the entry still to come. Each fired entry is set false, so a
        // later tick does not fire it again.
        assertEquals(listOf(false, false, false, false, true), popSchedules.map { it.valid })
        // There is one visible overlay for each of the four fired entries.
        assertEquals(4, overlayWindowVisibleCount)
        assertEquals(bell, shadowOf(windowAudio!!.mMediaPlayer).dataSource)
        assertEquals(listOf(WindowText::class, WindowImage::class, WindowYoutube::class),
            listOf(windowText!!::class, windowImage!!::class, windowYoutube!!::class))
        tick(2)
        // Two more ticks open no further window.
        assertEquals(4, overlayWindowVisibleCount)
        assertTrue(windowAudio!!.mMediaPlayer!!.isPlaying)
        // The image, named relative to the server's media, shows in its overlay.
        val overlays = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        // The image view is looked for in every overlay view the window manager holds, and single
        // requires exactly one overlay to hold it.
        val image = overlays.mapNotNull { it.findViewById<android.widget.ImageView>(R.id.image) }.single()
        // The drawable arrives only after background work, so settle idles the looper until it is
        // set.
        settle { image.drawable != null }
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // Native graphics mode makes the decoded bitmap hold real pixels, so the served image's
        // 160 by 90 size and its pixel at (80, 45) can be checked.
        assertEquals(listOf(160, 90, 0xFF1E88E5.toInt()), listOf(bitmap.width, bitmap.height, bitmap.getPixel(80, 45)))
    }
}

/** The services' start: MyService counts its starts and says so once. */
@RunWith(RobolectricTestRunner::class)
class ServiceStartTest {
    @Test
    fun myServiceCountsItsStartsAndShowsItsToastOnce() {
        // A kept count of 4 becomes 5 as soon as the service starts, both in memory and in the
        // settings.
        settings().edit().putInt("rebootTime", 4).commit()
        chooseDevice("dev-205")
        val tick = startService()
        assertEquals(5, rebootTime)
        assertEquals(5, settings().getInt("rebootTime", 0))
        tick(3)
        // After three ticks, exactly one toast has been shown.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("DMS+ Service Start", ShadowToast.getTextOfLatestToast())
    }
}

/** The system's restart of the sticky service, and its stop. */
@RunWith(RobolectricTestRunner::class)
class ServiceRestartTest {
    @Test
    fun aRestartWithNoIntentGoesToTheForegroundAndOneTimerTicksUntilTheServiceStops() {
        chooseDevice("dev-101")
        userViewModel.board = (1..3).map { BoardEntity.BoardInfo(minutesAgo(1), 0, "Entry $it") }
        userViewModel.boardAuto = true
        // The service is created without startCommand, so the test can call onStartCommand itself
        // with a null intent and START_FLAG_RETRY, as the system does when it restarts a sticky
        // service.
        val service = Robolectric.buildService(MyService::class.java, Intent(app, MyService::class.java)).create()
        service.get().onStartCommand(null, Service.START_FLAG_RETRY, 1)
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        // A second, normal start must not add a second timer.
        service.startCommand(0, 2)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The timer is set after the first idle. Two seconds later it must have dropped by 2, not
        // by the 4 that two timers would take off.
        userViewModel.boardTimer = boardRotateMaxSecond
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("one tick a second", boardRotateMaxSecond - 2, userViewModel.boardTimer)
        // Destroying the service must stop the timer, so two more seconds leave boardTimer
        // unchanged.
        service.destroy()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("no tick once stopped", boardRotateMaxSecond - 2, userViewModel.boardTimer)
    }
}

/** Online time and uploads every period of the chosen device. */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    @Test
    fun everyPeriodTheMonitorDataIsRecordedAndTheDeviceUpdated() {
        chooseDevice("dev-101")
        val tick = startService()
        // 61 ticks take the service's clock past a full minute.
        tick(61)
        settle { AppHost.server.received("/device/dev-101/").isNotEmpty() }
        // The half-second pause gives any further upload time to arrive before the counts below
        // must be exactly 1.
        Thread.sleep(500)
        // Once a period, though the ticks come faster than the upload goes.
        assertEquals(1, AppHost.server.received("/device/dev-101/").size)
        assertEquals(1, AppHost.server.received("/record/").size)
        // The device update is read as JSON and must carry both the Android version and the total
        // online time.
        val update = Gson().fromJson(AppHost.server.received("/device/dev-101/").first().body, Map::class.java)
        assertTrue(update.containsKey("android_version") && update.containsKey("onlineTimeTotal"))
        assertTrue(settings().getLong("savedOnlineTime", 0) >= 3600)
    }
}

/** A device with a period of 0 sends nothing. */
@RunWith(RobolectricTestRunner::class)
class NoUploadTest {
    @Test
    fun aPeriodOfZeroSendsNothing() {
        chooseDevice("dev-205")
        val tick = startService()
        // 70 ticks pass more than a minute, and still no record or device request may reach the
        // server.
        tick(70)
        assertFalse(AppHost.server.received(null).any { it.path == "/record/" || it.path.startsWith("/device/") })
    }
}

/** After a reboot, the span kept from before goes to New Taipei's report server. */
@RunWith(RobolectricTestRunner::class)
class NtpcReportTest {
    @Test
    fun theKeptSpanIsReportedWithATokenAfterAReboot() {
        // The app's client id and secret are set to the pair the test server accepts, so
        // /api/v1/token grants a token.
        ntpcClientId = "board-client"
        ntpcClientSecret = "board-secret"
        AppHost.server.acceptNtpcClient("board-client", "board-secret")
        val start = sdf.parse("2030-01-01 08:00:00")!!
        val last = sdf.parse("2030-01-01 12:00:00")!!
        // A span from 08:00 to 12:00 is kept in the plain settings, as it would be before a
        // reboot.
        settings().edit().putLong("dmsStartTime", start.time).putLong("dmsLastReportTime", last.time).commit()
        chooseDevice("dev-101")
        val tick = startService()
        tick(1)
        settle { AppHost.server.received("/api/v1/upload").isNotEmpty() }
        // Exactly one token request comes before the upload, and the upload's body holds both ends
        // of the span.
        assertEquals(1, AppHost.server.received("/api/v1/token").size)
        val upload = AppHost.server.received("/api/v1/upload").single().body
        assertTrue(upload, upload.contains("2030-01-01 08:00:00") && upload.contains("2030-01-01 12:00:00"))
        // After reporting, the service moves dmsStartTime on. Waiting for that keeps the next step
        // from overlapping the first report.
        settle { settings().getLong("dmsStartTime", 0) != start.time }
        // Six hours after the start of the span, the next one goes, once, though the tick came a
        // few seconds late.
        dmsStartTime = Date(System.currentTimeMillis() - 21_603_000)
        tick(3)
        settle { AppHost.server.received("/api/v1/upload").size == 2 }
        // The pause gives any further upload time to arrive before the count must be exactly 2.
        Thread.sleep(500)
        assertEquals(2, AppHost.server.received("/api/v1/upload").size)
    }
}

/** With nothing kept, nothing is reported. */
@RunWith(RobolectricTestRunner::class)
class NtpcNoReportTest {
    @Test
    fun nothingKeptSendsNothing() {
        // The server accepts the app's own client pair, so the only reason left for sending
        // nothing is that no span is kept.
        AppHost.server.acceptNtpcClient(ntpcClientId, ntpcClientSecret)
        chooseDevice("dev-101")
        val tick = startService()
        tick(3)
        assertTrue(AppHost.server.received(null).none { it.path.startsWith("/api/v1/") })
    }
}

/** The foreground service starts only once the overlay permission is granted. */
@RunWith(RobolectricTestRunner::class)
class ForegroundStartTest {
    /**
     * nextStartedService removes each start as it returns it, so each call sees only the services
     * started since the previous call.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()

    @Test
    fun theForegroundServiceWaitsForTheOverlayPermission() {
        // Without the permission, the activity must not start ForegroundService; instead it opens
        // the system's overlay permission screen.
        ShadowSettings.setCanDrawOverlays(false)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(startedServices().contains(ForegroundService::class.java.name))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming the screen, as coming back from that settings screen would, makes
        // it check the permission again and start the service.
        screen.pause().resume()
        assertTrue(startedServices().contains(ForegroundService::class.java.name))
        // The foreground notification must be posted on the app's channel.
        val foreground = Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1).get()
        assertEquals(MyApp.CHANNEL_ID, shadowOf(foreground).lastForegroundNotification.channelId)
    }
}

/** Status 501: the chosen device's service periods are read into periodListFromServer. */
@RunWith(RobolectricTestRunner::class)
class ServicePeriodTest {
    @Test
    fun theServicesBusinessCheckLeadsTheMainScreenToReadTheServicePeriods() {
        ShadowSettings.setCanDrawOverlays(true)
        // The activity is set up first, because the periods are read by the main screen once the
        // service reports status 501.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        chooseDevice("dev-101")
        val tick = startService()
        tick(1)
        assertEquals(501, userViewModel.statusCode)
        settle { periodListFromServer.isNotEmpty() }
        // Two periods, 08:00 to 12:00 and 13:00 to 17:00, each a pair of start and end.
        assertEquals(listOf(LocalTime.of(8, 0) to LocalTime.of(12, 0), LocalTime.of(13, 0) to LocalTime.of(17, 0)), periodListFromServer)
    }
}

/** WindowEr's two modes: the looping sign video, and text read aloud by the server's speech. */
@RunWith(RobolectricTestRunner::class)
class WindowErTest {
    @Test
    fun theSignVideoPlaysInItsOverlay() {
        // WindowEr is made and opened without the service. Opening it with "Sign" loads the app's
        // raw sign video into its overlay's VideoView and starts it.
        val window = WindowEr(app)
        window.open("Sign", "")
        assertEquals(1, overlayWindowVisibleCount)
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.single()
        val video: VideoView = overlay.findViewById(R.id.videoView)
        assertEquals("android.resource://tw.com.monitor1/${R.raw.dhmsign1}", shadowOf(video).videoURIString)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
    }

    @Test
    fun textIsSpokenWithTheServersSpeechAndPlayed() {
        // Every media source gets a length of 1000 ms and no preparation delay, so the speech
        // plays as soon as it is set.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        chooseDevice("dev-101")
        val window = WindowEr(app)
        window.openWithVoice("Please line up", "24-FFFFFF-000000")
        settle { window.mMediaPlayer?.isPlaying == true }
        // The text is sent to /ajax/aiProxy exactly once.
        assertTrue(AppHost.server.received("/ajax/aiProxy").single().body.contains("Please line up"))
        val source = shadowOf(window.mMediaPlayer).dataSource
        // The played source must be a tts file in the temporary directory, and its first four
        // bytes must read RIFF, the header that starts a RIFF sound file such as WAVE.
        val played = File(System.getProperty("java.io.tmpdir")).listFiles()!!
            .single { it.name.startsWith("tts") && DataSource.toDataSource(it.absolutePath) == source }
        assertEquals("RIFF", played.readBytes().copyOfRange(0, 4).decodeToString())
    }

    /**
     * Counts the speech files in the temporary directory, so a test can tell when a new one has
     * been written.
     */
    private fun speechFiles() = File(System.getProperty("java.io.tmpdir")).list()!!.count { it.startsWith("tts") }

    @Test
    fun closedWhileTheSpeechIsPreparedItNeverPlays() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        chooseDevice("dev-101")
        // The count before opening lets the wait below see this window's speech arrive.
        val spoken = speechFiles()
        val window = WindowEr(app)
        window.openWithVoice("Please line up", "24-FFFFFF-000000")
        // Closing at once means the speech arrives after the window has closed. 300 ms after it is
        // written, the window must still have no player.
        window.close()
        settle { speechFiles() > spoken }
        Thread.sleep(300)
        assertNull(window.mMediaPlayer)
    }

    @Test
    fun anUnreachableSpeechServerIsLoggedAndDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        // Any uncaught exception on any thread is collected here instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        apiUrl = "http://127.0.0.1:9"
        WindowEr(app).openWithVoice("Please line up", "24-FFFFFF-000000")
        // The wait ends on either a crash or an entry under the Error1 log tag, and then no crash
        // may have happened.
        settle { synchronized(crashes) { crashes.isNotEmpty() } || ShadowLog.getLogsForTag("Error1").isNotEmpty() }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
