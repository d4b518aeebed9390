/*
 * Login screen that signs a user in with an NFC tag. A tag ID can arrive in two ways: as text
 * typed into nfcEditText, where a two-second CountDownTimer waits for the text to stop changing,
 * or as an NFC intent delivered through foreground dispatch and handled by resolveNFCIntent.
 * Either way, the ID is matched against the entries in userData.data.nfc. A match stores that
 * entry's refresh tokens, refreshes them in the background and opens CloudActivity. Foreground
 * dispatch is turned on in onResume and off in onPause. A background HandlerThread is created in
 * initControl and ended in onDestroy.
 */
package tw.com.syrovel

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.obnerio.nfc.management.utilities.LogManager
import com.obnerio.nfc.management.utilities.SettingManager
import com.obnerio.nfc.management.utilities.SqliteManager
import com.obnerio.nfc.management.utilities.UserConfig
import com.obnerio.nfc.management.view.ProgressView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    private val sqliteManager = SqliteManager(this)
    private var tag = "Login"
    private var loginHandler: Handler? = null
    private var nfcAdapter: NfcAdapter? = null
    private var startingNFCTimer = false
    private var lastNFCEditable: Editable? = null

    override fun onResume() {
        super.onResume()
        enableNfcForegroundDispatch()
    }

    override fun onPause() {
        super.onPause()
        disableNfcForegroundDispatch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the login thread that initControl started for this activity.
        loginHandler?.looper?.quitSafely()
    }

    /**
     * initControl must run before resolveNFCIntent, because it sets nfcAdapter and the panel
     * fields that resolveNFCIntent and the dispatch methods read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        SettingManager.init(this)
        initControl()
        // A false result means the launch intent was not a tag and no user is logged in. Only in
        // that case does debug mode log in with fixed values and leave the screen.
        if (!resolveNFCIntent(intent)) {
            if (SettingManager.isDebugging()) {
                UserConfig.loginID = "Debugging"
                UserConfig.sessionToken = "Debugging"
                start()
            }
        }
    }

    private fun start() {
        nextPage()
        finishAffinity()
    }

    private fun initControl() {
        // With a duration of Long.MAX_VALUE the timer runs until cancel() is called, so onFinish
        // is effectively never reached. It ticks every 2000 ms.
        val nfcTimer = object : CountDownTimer(Long.MAX_VALUE, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                // CountDownTimer calls onTick once as soon as it starts, with millisUntilFinished
                // close to Long.MAX_VALUE. That first tick is skipped so the text gets a full 2000
                // ms to settle.
                if (millisUntilFinished >= Long.MAX_VALUE - 2000) {
                    AppLog.d(tag, "First on return.")
                    return
                }
                // If the snapshot taken in afterTextChanged still equals the field, nothing was
                // typed during the last interval, so the input is treated as a complete tag ID.
                if (lastNFCEditable.toString() == nfcEditText?.editableText.toString()) {
                    cancel()
                    AppLog.i("nfc test", "get nfc tag:")
                    var foundTag = false
                    val tagValueReturn = nfcEditText?.editableText.toString()
                    // The !! throws if userData is null. The loop does not stop at the first
                    // match, so each matching entry calls refreshTagTokens and the last match's
                    // tokens remain.
                    for (t in userData!!.data.nfc) {
                        if (tagValueReturn == t.nfc) {
                            foundTag = true
                            refreshTagTokens(t)
                        }
                    }
                    if (foundTag) {
                        login(tagValueReturn)
                        AppLog.i("nfc test", "get nfc tag:$tagValueReturn")
                        Toast.makeText(
                            this@LoginActivity,
                            "Login with NFC Tag: $tagValueReturn",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@LoginActivity, "此NFC號碼未登錄",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Resetting the flag lets the next scan start the timer again. setText("")
                    // fires afterTextChanged with empty text, which does not restart the timer.
                    startingNFCTimer = false
                    nfcEditText?.setText("")
                }
            }

            override fun onFinish() {}
        }
        cancelLoginButton = findViewById(R.id.cancelLoginButton)
        cancelLoginButton?.setOnClickListener() {
            val mainMenu = Intent(this, MainActivity::class.java)
            // CLEAR_TOP reuses an existing MainActivity in the task and finishes the activities
            // above it.
            mainMenu.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainMenu)
        }
        nfcEditText = findViewById(R.id.nfcEditText)
        // No soft keyboard appears on focus, so the field only receives text typed in from
        // outside, such as a reader that sends keystrokes.
        nfcEditText?.showSoftInputOnFocus = false
        nfcEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A copy of the text as it is now, which the timer compares with the field later.
                lastNFCEditable = editable?.let { Editable.Factory.getInstance().newEditable(it) }
                // Only the first non-empty change starts the timer. Later characters only update
                // the snapshot until the timer cancels itself.
                if (!startingNFCTimer && !editable?.toString().isNullOrEmpty()) {
                    startingNFCTimer = true
                    nfcTimer.start()
                }
            }
        })
        nfcPanel = findViewById(R.id.nfcPanel)
        loginIdPanel = findViewById(R.id.loginIdPanel)
        passwordPanel = findViewById(R.id.passwordPanel)
        switchAccountPanel = findViewById(R.id.switchAccountPanel)
        cancelButton = findViewById(R.id.cancelButton)
        cancelButton?.setOnClickListener {
            finishAndRemoveTask()
        }
        // Check for available NFC Adapter
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // Without an adapter the no-NFC panel is shown, but the login panel below is still made
        // visible and text input still works.
        if (nfcAdapter == null) {
            AppLog.i("nfc test", "nfc is null")
            val noNfcLayout = findViewById<LinearLayout>(R.id.noNfcPanel)
            noNfcLayout?.visibility = View.VISIBLE
        } else {
            AppLog.i("nfc test", "nfc is not null")
        }
        val loginLayout = findViewById<ConstraintLayout>(R.id.loginPanel)
        loginLayout?.visibility = View.VISIBLE
        // Background handler thread for login
        val loginThread = HandlerThread("nfc_login")
        loginThread.start()
        // The handler is bound to the new thread's looper, so work posted to it runs off the main
        // thread until onDestroy quits that looper.
        loginHandler = Handler(loginThread.getLooper())
        val loginIdEditText = findViewById<EditText>(R.id.loginIDEditText)
        val passwordEditText = findViewById<EditText>(R.id.passwordEditText)
        // Prefills the last login ID saved in SettingManager and always clears the password field.
        loginIdEditText.setText(SettingManager.lastLoginID)
        passwordEditText.setText("")
        val loginImageButton = findViewById<ImageButton>(R.id.loginImageButton)
        errorPanel = findViewById(R.id.errorPanel)
        errorTextView = findViewById(R.id.loginErrorTextView)
        progressPanel = findViewById(R.id.progressPanel)
    }

    /** Keeps the tag's refresh tokens and refreshes the cloud drives' access tokens with them. */
    private fun refreshTagTokens(t: UserEntity.NfcDetail) {
        // Both tokens are written to shared top-level variables before the IO coroutine starts.
        // Each refresh is skipped when its token is an empty string.
        google_drive_refresh_token =
            t.googleRefreshToken
        one_drive_refresh_token =
            t.oneDriveRefreshToken
        CoroutineScope(Dispatchers.IO).launch {
            if (google_drive_refresh_token != ""){
                refreshGoogleToken()
            }
            if (one_drive_refresh_token!=""){
                refreshOneDriveToken()
            }
        }
    }

    private var cancelLoginButton: Button? = null
    private var cancelButton: Button? = null
    private var progressPanel: ProgressView? = null
    private var errorPanel: LinearLayout? = null
    private var errorTextView: TextView? = null
    /**
     * Receives tag IDs as text; the timer in initControl reads it and clears it after each
     * attempt.
     */
    private var nfcEditText: EditText? = null
    private var nfcPanel: LinearLayout? = null
    private var loginIdPanel: LinearLayout? = null
    private var passwordPanel: LinearLayout? = null
    /**
     * Shown by resolveNFCIntent when a login ID already exists.
     */
    private var switchAccountPanel: FrameLayout? = null
    private var okButton: Button? = null
    private var nfcSwitch: Switch? = null
    private var autoStartSwitch: Switch? = null

    /**
     * Show the progress panel and open the cloud page
     * @param nfcTagID ID of the NFC tag used for login
     * @return R.string.unregistered_nfc
     */
    private fun login(nfcTagID: String): Int{
        // Shows progress and clears any earlier error before CloudActivity is started. A failure
        // to start it is logged to both AppLog and LogManager and is not rethrown.
        progressPanel?.visibility = View.VISIBLE
        errorPanel?.visibility = View.GONE
        errorTextView?.text = ""
        try {
            startActivity(
                Intent(
                    this,
                    CloudActivity::class.java
                )
            )
        } catch (e: Exception) {
            AppLog.e(tag, "Failed to login due to $e")
            LogManager.log("Failed to login due to $e", this)
        }
        // The same string resource id is returned whether or not the activity started, and the
        // callers ignore it.
        return R.string.unregistered_nfc
    }

    /**
     * Login fails if error message is not null or empty
     * @param errorMessage Error message
     */
    private fun loginResponse(errorMessage: String?) {
        // Posting to the main looper lets this be called from a background thread, such as the
        // login handler's, while still touching views on the UI thread.
        Handler(Looper.getMainLooper()).post {
            if (errorMessage.isNullOrEmpty()) {
                start()
            } else {
                errorTextView?.text = errorMessage
                errorPanel?.visibility = View.VISIBLE
                progressPanel?.visibility = View.GONE
            }
        }
    }

    /**
     * Close all activities of this task
     */
    private fun nextPage() {
        finishAffinity()
    }

    // Foreground the NFC Dispatcher
    private fun enableNfcForegroundDispatch() {
        try {
            // Create the generic PendingIntent
            val intent = Intent(
                this,
                javaClass
            ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The intent targets this activity with SINGLE_TOP, so a scanned tag comes back
            // through onNewIntent instead of creating a new instance.
            val pending = PendingIntent.getActivity(
                this,
                0,
                intent, 0
            )
            // Null filters and tech lists route every discovered tag to this activity while it is
            // in the foreground. The call is only valid while the activity is resumed, which is
            // why it is paired with onResume and onPause.
            nfcAdapter?.enableForegroundDispatch(this, pending, null, null)
        } catch (ex: IllegalStateException) {
            AppLog.e(tag, "Error enabling NFC foreground dispatch", ex)
        }
    }

    // Suspend the NFC Dispatcher
    private fun disableNfcForegroundDispatch() {
        try {
            nfcAdapter?.disableForegroundDispatch(this)
        } catch (ex: IllegalStateException) {
            AppLog.e(tag, "Error disabling NFC foreground dispatch", ex)
        }
    }

    private fun resolveNFCIntent(intent: Intent?): Boolean {
        AppLog.i("nfc test","resolveNFCIntent")
        // An existing login takes priority: the switch-account panel is shown and any tag in the
        // intent is ignored.
        if (!UserConfig.loginID.isNullOrEmpty()) {
            switchAccountPanel?.visibility = View.VISIBLE
            return true
        }
        // Both TAG_DISCOVERED and TECH_DISCOVERED intents are handled the same way.
        if (intent?.action == NfcAdapter.ACTION_TAG_DISCOVERED || intent?.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            val tag = intent?.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as Tag?
            if (tag == null) {
                AppLog.e(this.tag, "Discover a Null NFC Tag.")
                Toast.makeText(this@LoginActivity, R.string.unsupported_nfc, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // NFC login
                val nfcTagID = ByteArrayToHexString(tag.id)
                // A tag whose ID has zero bytes gives an empty string and is rejected as
                // unsupported.
                if (nfcTagID.isEmpty()) {
                    Toast.makeText(this@LoginActivity, R.string.unsupported_nfc, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    AppLog.d(this.tag, "Discover NFC Tag : $nfcTagID")
                    if (isRegisteredNfcTag(nfcTagID)) {
                        // first { } cannot throw here, because isRegisteredNfcTag has just
                        // confirmed a matching entry exists.
                        refreshTagTokens(userData!!.data.nfc.first { it.nfc == nfcTagID })
                        login(nfcTagID)
                    } else {
                        Toast.makeText(this@LoginActivity, R.string.unregistered_nfc, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            // Returns true for every tag intent, even a null, unsupported or unregistered tag, so
            // onCreate never falls through to the debug login after a scan.
            return true
        }
        return false
    }

    private fun isRegisteredNfcTag(nfcTagID: String): Boolean {
        // Returns false rather than throwing when userData or its data is null.
        val registeredTags = userData?.data?.nfc ?: return false
        return registeredTags.any { it.nfc == nfcTagID }
    }

    //此方法可將byte陣列轉換為16進位字串
    private fun ByteArrayToHexString(inarray: ByteArray): String { // converts byte arrays to string
        var i: Int
        var j: Int
        var `in`: Int
        val hex = arrayOf(
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "A",
            "B",
            "C",
            "D",
            "E",
            "F"
        )
        var out = ""
        j = 0
        while (j < inarray.size) {
            // Masking with 0xff turns a negative byte into 0..255; without it the shift would give
            // a negative index. For example, byte 0xAF becomes 175, its high nibble 10 gives "A"
            // and its low nibble 15 gives "F".
            `in` = inarray[j].toInt() and 0xff
            i = `in` shr 4 and 0x0f
            out += hex[i]
            i = `in` and 0x0f
            out += hex[i]
            ++j
        }
        // Every byte gives two uppercase digits, so a 4-byte ID becomes an 8-character string.
        return out
    }

    override fun onNewIntent(intent: Intent) {
        // Super call
        super.onNewIntent(intent)
        // The result is ignored here, because only onCreate uses it to decide on the debug login.
        resolveNFCIntent(intent)
    }
}
