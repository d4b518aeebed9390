/*
 * Presents the signed-in user's devices as a searchable list and routes the user's choices and
 * logins to action objects that are built and invoked on the spot. DeviceList keeps its search
 * text in remembered state, reads the device list from the view model on every recomposition, and
 * hands a tapped device to deviceDetailClick. loginWithAccount runs a LoginRequest and stores the
 * typed credentials in secure preferences only if the request does not throw and userData is then
 * non-null. pieBox draws a small square whose colour comes from a colour name.
 */
package tw.com.syrovel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each recomposition filters the view model's device list against the current search text, so
 * typing narrows the list without any extra filtering state.
 */
@Composable
fun DeviceList(userViewModel: UserViewModel){
    val localContext = LocalContext.current
    val query = remember { mutableStateOf("") }
    // Remembered so the scroll position survives the recompositions that each keystroke causes.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .padding(40.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        Text(
            text = stringResource(id = R.string.pleaseChooleDevice),
            modifier = Modifier.padding(10.dp),
            color = Color.White,
        )
        // The query state belongs to this composable through remember. Typing updates it, which
        // recomposes the list with the new filter.
        TextField(
            value = query.value,
            onValueChange ={ query.value = it },
            modifier = Modifier.padding(5.dp),
            colors = TextFieldDefaults.textFieldColors(textColor = Color.White, backgroundColor = Color.Transparent),
            label = { MainContent.searchLabel() },
            placeholder = { MainContent.searchPlaceholder() },
            singleLine = true
        )
        // When getData() returns null, only the title and the search field are shown.
        userViewModel.getData()?.let {
            // The match is case-insensitive: the query "lab" keeps a device named "Lab 2" and also
            // keeps any device whose school or class contains "lab".
            for(device in it.data.devices) {
                // Show devices whose name, school or class matches the search text (all when empty)
                if(device.name.contains(query.value, ignoreCase = true) || device.schoolName.contains(
                        query.value, ignoreCase = true)|| device.className.contains(
                        query.value, ignoreCase = true) || query.value == ""){
                    // Each matching device becomes a 550dp-wide rounded card, whatever the screen
                    // width.
                    Surface(
                        modifier = Modifier
                            .padding(5.dp)
                            .width(550.dp),
                        shape = RoundedCornerShape(10.dp),
                        elevation = 10.dp
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(20.dp)
                                .clickable {
                                    // The click target is the padded Row inside the card, so a tap
                                    // on the card's 5dp outer margin does nothing.
                                    deviceDetailClick(device, localContext, userViewModel)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(text = device.name + " ", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            Text(text = device.schoolName + " ", fontSize = 11.sp)
                            Text(text = device.className.toString(), fontSize = 11.sp)
                        }
                    }
                }
            }
        }
    }

}

/** Logs in with the typed account; on success the device list shows, else the error line. */
suspend fun loginWithAccount(context: Context, userViewModel: UserViewModel, email: MutableState<String>,
                             password: MutableState<String>, error: MutableState<String>) {
    // The request object is created and invoked at once. Any exception ends the login here with
    // the error text set, and the credentials below are not stored.
    try {
        LoginRequest(context, userViewModel, email, password, error)()
    } catch (e: Exception) {
        AppLog.e(TAG, "login failed", e)
        error.value = "login error"
        return
    }
    // userData is read after the request returns, so only a request that leaves it set will cause
    // the email and password to be saved.
    if (userData != null) {
        // Kept for the next start, where MainActivity and MyService log in with them.
        securePrefs(context).edit().putString("loginId", email.value).putString("loginPwd", password.value).apply()
    }
}

/** Shows the Google web login. */
fun loginWithGoogle(userViewModel: UserViewModel) = LoginGoogleFlag(userViewModel)()

/** Shows New Taipei's web login. */
fun loginWithNewTaipei(userViewModel: UserViewModel) = LoginNtpcFlag(userViewModel)()

/** Chooses a device from the list. */
fun deviceDetailClick(device: UserEntity.DeviceDetail, context: Context, userViewModel: UserViewModel) =
    SelectDeviceAction(device, context, userViewModel)()

/**
 * Maps the colour name to a fill colour. "black" gives white, "red" gives red, and any other
 * value, including an empty string, falls back to yellowColor.
 */
@Composable
fun pieBox(color: String) {
    var pieColor = yellowColor
    if(color == "black"){
        pieColor = Color.White
    }else if(color == "red"){
        pieColor = Color.Red
    }
    // The 4dp spacer separates this square from whatever precedes it in the parent row.
    Spacer(modifier = Modifier.width(4.dp))
    // The background is applied before the size and padding modifiers, so the filled area is the
    // full 10dp by 10dp square.
    Box(
        modifier = Modifier
            .background(color = pieColor)
            .width(10.dp)
            .height(10.dp)
            .padding(start = 10.dp)
    )
}
