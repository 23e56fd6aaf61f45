/*
 * Robolectric tests that drive the sound screens through their views: previewing and picking
 * animal sounds in SoundActivity, the ad slots and add tile of its other tab, adding a device song
 * from AllListMyMusicActivity, and choosing a ring time in SoundSettingActivity. Results are read
 * back from the app's "clap_preferences" file, from whether an activity is finishing, from started
 * intents and from MediaPlayer shadows. setUp turns the remote ad flags on, which shifts list rows
 * by the ad slots. It also registers every created player in players, so playing() can tell which
 * ones are started. Each click is followed by idle() before asserting, so posted main-thread work
 * has run.
 */
package com.ellazo.clap

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.clap.findphone.dialog_permission.SelectStepActivateDialog
import com.ellazo.clap.findphone.ui.activity.AllListMyMusicActivity
import com.ellazo.clap.findphone.ui.activity.SoundActivity
import com.ellazo.clap.findphone.ui.activity.SoundSettingActivity
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SoundTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("clap_preferences", Context.MODE_PRIVATE)
    /**
     * Filled by the create listener in setUp with every MediaPlayer the app makes during a test
     * and never emptied, so playing() filters by shadow state instead of trusting the list's size.
     */
    private val players = mutableListOf<MediaPlayer>()

    /** MediaStore's audio table as the app queries it: one `_data` path a row. */
    class SongProvider : ContentProvider() {
        override fun onCreate() = true
        // Ignores projection, selection, arguments and sort order, and returns one row per entry
        // of paths in list order, so the app sees exactly the songs a test puts there.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Audio.Media.DATA)).apply { paths.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        // Kept in the companion because Robolectric creates the provider itself; a test sets paths
        // before calling setupContentProvider.
        companion object { var paths = listOf<String>() }
    }

    @Before
    fun setUp() {
        RemoteConfig.is_load_inter_sound = true
        RemoteConfig.is_load_native_sound_item_1 = true
        RemoteConfig.is_load_native_sound_item_2 = true
        RemoteConfig.is_load_native_sound_item_3 = true
        // Every data source reports a 5000 ms duration and no preparation delay, so a started
        // preview outlasts the few 1100 ms idle() calls a test makes between starting and checking
        // it.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(5000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    /**
     * Advances the main looper clock by 1.1 s, so tasks posted with delays up to that long run
     * too, not only those due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    private fun row(list: RecyclerView, pos: Int): View {
        // A RecyclerView only has holders for laid-out positions, so the list scrolls to the row
        // and idles first; the !! then fails the test if the row is still not bound.
        list.scrollToPosition(pos)
        idle()
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun tapPlay(row: View) {
        row.findViewById<View>(R.id.tvPlay).performClick()
        idle()
    }

    /**
     * Only the children currently attached, in screen order, not every adapter position, so rows
     * outside the laid-out area are missing.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Only players whose shadow is in STARTED; stopped, paused or released ones drop out.
     */
    private fun playing() = players.filter { shadowOf(it).state == State.STARTED }

    private fun View.tap() {
        performClick()
        idle()
    }

    @Test
    fun animalPreviewPlaysAndStopsTickSavesChoiceBackKeepsOld() {
        val chicken = 3 // bird, ad slot, cat, chicken while the remote ad flags are on
        // First pass: preview chicken, stop it, then leave with back.
        val first = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        val animals = first.findViewById<RecyclerView>(R.id.recyclerViewAnimal)
        tapPlay(row(animals, chicken))
        // The tap starts exactly one player, on the raw chicken resource addressed by an
        // android.resource URI, and the row's label turns to the stop string.
        assertEquals(1, playing().size)
        assertEquals(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.music_chicken}"),
            shadowOf(playing()[0]).dataSource)
        assertEquals(app.getString(R.string.stop), row(animals, chicken).findViewById<TextView>(R.id.tvPlay).text)
        // A second tap on the same row stops the preview, leaving no started player.
        tapPlay(row(animals, chicken))
        assertEquals(0, playing().size)

        first.findViewById<View>(R.id.icBack).tap()
        assertTrue(first.isFinishing)
        // Back finishes the screen without writing SET_MUSIC_ANIMAL, so a preview alone does not
        // change the saved choice.
        assertNull(prefs.getString("SET_MUSIC_ANIMAL", null))

        // Second pass on a new activity: after previewing chicken, the tick saves it as the music
        // name plus enabled and disabled asset image URIs, and finishes the screen.
        val second = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        tapPlay(row(second.findViewById(R.id.recyclerViewAnimal), chicken))
        second.findViewById<View>(R.id.ivTick).tap()
        assertEquals("music_chicken", prefs.getString("SET_MUSIC_ANIMAL", null))
        assertEquals("file:///android_asset/animal/animal_chicken.png", prefs.getString("SET_IMAGE_ANIMAL", null))
        assertEquals("file:///android_asset/animal/animal_chicken_disable.png",
            prefs.getString("SET_IMAGE_ANIMAL_DISABLE", null))
        assertTrue(second.isFinishing)
    }

    @Test
    fun anAdRowReboundToASoundShowsTheSound() {
        val sound = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        sound.findViewById<View>(R.id.loOther).tap()
        val other = sound.findViewById<RecyclerView>(R.id.recyclerViewOther)
        val adSlot = other.findViewHolderForAdapterPosition(1)!! // the first ad slot while the remote ad flags are on
        assertEquals(View.VISIBLE, adSlot.itemView.findViewById<View>(R.id.loAds).visibility)
        // Rebinds the ad-slot holder to position 2, a sound row, as recycling would; the asserts
        // check that binding a sound shows loItem and hides the loAds that the ad binding had made
        // visible.
        other.adapter!!.bindViewHolder(adSlot, 2)
        assertEquals(View.VISIBLE, adSlot.itemView.findViewById<View>(R.id.loItem).visibility)
        assertEquals(View.GONE, adSlot.itemView.findViewById<View>(R.id.loAds).visibility)
    }

    @Test
    fun addTileAsksForStorageThenOpensMyMusic() {
        val sound = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        sound.findViewById<View>(R.id.loOther).tap()
        val other = sound.findViewById<RecyclerView>(R.id.recyclerViewOther)
        // Row 0 of the other tab is the add tile; without storage access its first tap opens the
        // step dialog and starts no activity.
        tapPlay(row(other, 0))
        val dialog = ShadowDialog.getLatestDialog() as SelectStepActivateDialog
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        dialog.findViewById<View>(R.id.loStepStoragePermission)!!.tap()
        // The storage step requests permissions with code 1333; Robolectric does not answer a
        // request, so the test grants them in the shadow and delivers the result itself,
        // IntArray(2) being zeros, the value of PackageManager.PERMISSION_GRANTED.
        val request = shadowOf(sound).lastRequestedPermission
        assertEquals(1333, request.requestCode)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        sound.onRequestPermissionsResult(1333, request.requestedPermissions, IntArray(2))
        // The granted result closes the dialog, and the next tap on the tile opens
        // AllListMyMusicActivity instead of the dialog.
        assertFalse(dialog.isShowing)

        tapPlay(row(other, 0))
        assertEquals(AllListMyMusicActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** A real file under a `storage` path: the app plays names holding "storage" as device files. */
    private fun song(name: String): String {
        val file = File(File(tmp.root, "storage/emulated/0/Music").apply { mkdirs() }, "$name.mp3")
        javaClass.getResourceAsStream("/sound/$name.mp3")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    @Test
    fun ownSongListedFilteredPickedAndAddedToOtherTab() {
        // One previously added song, stored as the JSON array the other tab reads; the end of the
        // test checks it stays ahead of the newly added song.
        val old = """[{"animalEnable":"file:///android_asset/animal/animal_add_not.png",""" +
            """"animalDisable":"file:///android_asset/animal/animal_add_not_disable.png",""" +
            """"nameMusic":"/storage/emulated/0/old.mp3","title":"Old Song"}]"""
        prefs.edit().putString("SET_ADD_LINK_SOUND_OTHER", old).commit()
        val night = song("night_owl")
        // The provider lists morning_bell before night_owl, both real mp3 copies; the list shows
        // them as "Morning Bell" and "Night Owl", underscores turned to spaces and words
        // capitalized.
        SongProvider.paths = listOf(song("morning_bell"), night)
        Robolectric.setupContentProvider(SongProvider::class.java, MediaStore.AUTHORITY)
        // The sound screen is set up first and then paused and stopped, as when it opens the music
        // list, so it can later be brought back through restart.
        val soundController = Robolectric.buildActivity(SoundActivity::class.java).setup()

        val myController = Robolectric.buildActivity(AllListMyMusicActivity::class.java).setup()
        soundController.pause().stop()
        val my = myController.get()
        val songs = my.findViewById<RecyclerView>(R.id.rvMySong)
        idle()
        val names = { rows(songs).map { it.findViewById<TextView>(R.id.tvName).text.toString() } }
        assertEquals(listOf("Morning Bell", "Night Owl"), names())

        // Ticking with no song picked shows a dialog instead of finishing; the test closes it
        // through cvOk.
        my.findViewById<View>(R.id.ivTick).tap()
        val selectSong = ShadowDialog.getLatestDialog()
        assertTrue(selectSong.isShowing)
        selectSong.findViewById<View>(R.id.cvOk).tap()

        // The search ignores case and matches across the space: "NIGHT o" keeps only Night Owl.
        my.findViewById<EditText>(R.id.edtSearch).setText("NIGHT o")
        idle()
        assertEquals(listOf("Night Owl"), names())
        // Tapping the remaining row previews the device file by its path; the tick then adds it
        // and finishes the screen.
        rows(songs)[0].tap()
        assertEquals(listOf(DataSource.toDataSource(night)), playing().map { shadowOf(it).dataSource })
        my.findViewById<View>(R.id.ivTick).tap()
        assertTrue(my.isFinishing)

        myController.pause().stop().destroy()
        // Brings the sound screen back through onRestart, onStart and onResume; titles are
        // filtered to the two songs because the tab also holds other rows.
        val sound = soundController.restart().start().resume().get()
        sound.findViewById<View>(R.id.loOther).tap()
        val other = sound.findViewById<RecyclerView>(R.id.recyclerViewOther)
        val titles = rows(other).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(listOf("Old Song", "Night Owl"), titles.filter { it == "Old Song" || it == "Night Owl" })
        tapPlay(rows(other).first { it.findViewById<TextView>(R.id.tvTitle).text == "Night Owl" })
        // The added row plays the copied file, and single() shows no other player, the earlier
        // preview included, is still started.
        assertEquals(DataSource.toDataSource(night), shadowOf(playing().single()).dataSource)
    }

    @Test
    fun ringTimePickAndTickSaveSoundSecond() {
        val setting = Robolectric.buildActivity(SoundSettingActivity::class.java).setup().get()
        val list = setting.findViewById<RecyclerView>(R.id.recyclerView)
        idle()
        val never = app.getString(R.string.never_turn_off)
        // The six choices in order, the last being the localized never-turn-off string.
        assertEquals(listOf("5s", "10s", "15s", "30s", "90s", never),
            rows(list).map { it.findViewById<TextView>(R.id.tvSoundSecond).text.toString() })
        row(list, 4).tap()
        // The tick saves the picked row's label text itself, "90s" for row 4, and finishes the
        // screen.
        setting.findViewById<View>(R.id.ivTick).tap()
        assertEquals("90s", prefs.getString("SET_SOUND_SECOND", null))
        assertTrue(setting.isFinishing)

        val again = Robolectric.buildActivity(SoundSettingActivity::class.java).setup().get()
        val list2 = again.findViewById<RecyclerView>(R.id.recyclerView)
        // A new screen checks the radio button of the saved value; picking row 5 then saves the
        // localized never string as shown, not a number.
        assertTrue(row(list2, 4).findViewById<RadioButton>(R.id.radioButton).isChecked)
        row(list2, 5).tap()
        again.findViewById<View>(R.id.ivTick).tap()
        assertEquals(never, prefs.getString("SET_SOUND_SECOND", null))
    }
}
