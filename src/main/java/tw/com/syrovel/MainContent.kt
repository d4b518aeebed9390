/*
 * Holds composable lambdas for the main activity: one picks which screen to show, and the rest are
 * small text and image slots for fields, labels and a button. The screen lambda reads
 * userViewModel each time it composes and branches on its state, so when a recomposition follows a
 * change to those values, the shown screen switches. The label and placeholder lambdas only emit
 * Text, mostly from string resources, with placeholders in light grey at 14 sp.
 */
package tw.com.syrovel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The composable parts of the main activity: the screen it shows and the texts its screens use. */
object MainContent {
    /**
     * Emits a full-size grey Box with no children, then the Column holding the chosen screen; the
     * Box comes first so that, in a stacking parent, it lies behind the Column.
     */
    internal val screen: @Composable () -> Unit = {
        Box(modifier = Modifier
            .background(backgroundGrey)
            .fillMaxHeight()
            .fillMaxWidth()
        ) {
        }
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Pick the screen from the login, lock and device state
            if( userViewModel.data == null) {
                // Branch order sets precedence: with no data, ntpcLogin wins over googleLogin, and
                // the plain Login screen shows only when both are false.
                if (userViewModel.ntpcLogin) {
                    NtpcLogin(userViewModel)
                } else if (userViewModel.googleLogin) {
                    GoogleLogin(userViewModel = userViewModel)
                } else {
                    Login(userViewModel = userViewModel)
                }
            } else if (userViewModel.lockScreen) {
                // Checked only once data is set, so locking comes before device choice; for
                // example, with data set and lockScreen true, LockScreen shows even if a device is
                // already set.
                LockScreen(userViewModel = userViewModel)
            } else if (userViewModel.device == null) {
                DeviceList(userViewModel = userViewModel)
            } else {
                // Reached only with data set, lockScreen false and a device present.
                Greeting(userViewModel = userViewModel)
            }
        }
    }
    /**
     * Shows an empty label, unlike the account, password and search labels, which come from string
     * resources.
     */
    internal val unlockLabel: @Composable () -> Unit = {
        Text(text = "")
    }
    internal val unlockPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.prompt_tap_nfc_or_remote_unlock), color = Color.LightGray, fontSize = 14.sp)
    }
    internal val accountLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.account))
    }
    internal val accountPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.inputYourAccount), color = Color.LightGray, fontSize = 14.sp)
    }
    internal val passwordLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.password))
    }
    internal val passwordPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.inputYourPassword), color = Color.LightGray, fontSize = 14.sp)
    }
    internal val searchLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.search))
    }
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pleaseInputKeyword), color = Color.LightGray, fontSize = 14.sp)
    }
    /**
     * Has a RowScope receiver, so it fits row-scoped content slots, unlike the other lambdas here.
     */
    internal val logoutLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.logout), color = Color.White, fontSize = 13.sp)
    }
    /**
     * Emits the alarm image, pushed right by 205 dp of start padding and down by 30 dp, then a 200
     * dp tall Column with the white bold caption; how the two sit together depends on the caller's
     * parent layout.
     */
    internal val emergencyButton: @Composable () -> Unit = {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(
                    start = 205.dp,
                    top = 30.dp
            )) {
            // Width is fixed at 70 dp, and Fit scales the image to that width while keeping its
            // aspect ratio.
            Image(painter = painterResource(R.drawable.alarm), contentDescription = "", modifier = Modifier.width(70.dp), contentScale = ContentScale.Fit)
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .height(200.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(R.string.emergency_button), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
    }
    /**
     * A Text with no characters, usable where a slot must be filled but nothing should show.
     */
    internal val blankText: @Composable () -> Unit = {
        Text(text = "")
    }
}
