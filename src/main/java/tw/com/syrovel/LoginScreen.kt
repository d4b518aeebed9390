/*
 * Draws the login screen as a Compose row: a scrolling left column holds the email and password
 * fields, a privacy-consent checkbox, three login actions and an error line, and a right column
 * shows QR login only when the device is online and consent is checked. The fields start from the
 * top-level loginOkId and loginOkPwd, and an account login writes the typed values back to them
 * first, so a later Login composition opens with the last submitted credentials. Each login action
 * checks the consent checkbox first; when it is unchecked it shows a toast and stops, otherwise it
 * starts a coroutine on the main dispatcher that calls the matching login function with
 * userViewModel.
 */
package tw.com.syrovel

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Composable
fun Login(userViewModel: UserViewModel) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // remember keeps the typed text across recompositions, so loginOkId and loginOkPwd are read
    // only when this composable first enters the composition, not on every recomposition.
    val email = remember { mutableStateOf(loginOkId) }
    val password = remember { mutableStateOf(loginOkPwd) }
    // Holds the message shown in the red line at the bottom of the left column; it starts empty
    // and is handed to loginWithAccount as a state holder rather than a value.
    val error = remember { mutableStateOf("") }
    // Consent starts unchecked every time the screen enters the composition, so every login action
    // and the QR panel stay blocked until the user ticks the box.
    val privacyChecked = remember { mutableStateOf(false) }
    // Not remembered, so connectivity is checked again on every recomposition, for example after
    // the checkbox is toggled, and the right column can switch between the QR panel and the
    // network prompt.
    val isOnline = isOnline(context)
    AppLog.i(TAG, "is online:$isOnline")
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(40.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Shows a greeting only when the view model already holds data; with null data the
            // line is skipped and the fields start at the top of the column.
            userViewModel.data?.let {
                Text("Login ${it.data.username.maskAccount()}", color = Color.White)
            }
            // Input longer than 128 characters is dropped whole rather than cut, so a
            // 130-character paste leaves the field unchanged; the password field below uses the
            // same cap.
            TextField(
                value = email.value,
                onValueChange = {
                    if (it.length <= 128) email.value = it
                },
                label = { Text(text = "Email") },
                placeholder = { Text(text = "Email") },
                visualTransformation = AccountMaskVisualTransformation(),
                keyboardOptions = KeyboardOptions(autoCorrect = false),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent
                )
            )
            // PasswordVisualTransformation only changes what is drawn; password.value still holds
            // the plain text that is sent to loginWithAccount.
            TextField(
                value = password.value,
                onValueChange = {
                    if (it.length <= 128) password.value = it
                },
                label = { Text(text = "Password") },
                placeholder = { Text(text = "Password") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent
                )
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp)
            ) {
                // The checkbox state is the single gate read by all three login actions and by the
                // QR panel in the right column.
                Checkbox(
                    checked = privacyChecked.value,
                    onCheckedChange = { privacyChecked.value = it },
                    colors = CheckboxDefaults.colors(
                        checkedColor = yellowColor,
                        uncheckedColor = Color.White
                    )
                )
                Text(
                    text = stringResource(id = R.string.read_and_agree),
                    color = Color.White,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(id = R.string.privacy_policy),
                    color = yellowColor,
                    fontSize = 14.sp,
                    modifier = Modifier.clickable {
                        // Opens the privacy policy through the platform URI handler, which
                        // normally starts an external browser.
                        uriHandler.openUri("https://policy.example/privacy")
                    }
                )
            }
            Text(
                text = stringResource(id = R.string.login),
                color = Color.White,
                modifier = Modifier
                    .padding(20.dp)
                    .clickable {
                        // return@clickable exits only this click lambda, so nothing below runs and
                        // no coroutine is started while consent is missing.
                        if (!privacyChecked.value) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.prompt_agree_privacy_policy),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@clickable
                        }
                        // Saved before the coroutine starts, so the credentials are kept even if
                        // loginWithAccount fails or the screen leaves the composition while it
                        // runs.
                        loginOkId = email.value
                        loginOkPwd = password.value
                        // A GlobalScope coroutine is not tied to this composable, so it keeps
                        // running after the screen is left; Dispatchers.Main lets the callee
                        // update Compose state directly.
                        GlobalScope.launch(Dispatchers.Main) {
                            loginWithAccount(context, userViewModel, email, password, error)
                        }
                    }
            )
            Text(
                text = stringResource(id = R.string.googleLogin),
                color = Color.White,
                modifier = Modifier
                    .padding(20.dp)
                    .clickable {
                        if (!privacyChecked.value) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.prompt_agree_privacy_policy),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@clickable
                        }
                        // Same consent gate as the account login, but no typed field values are
                        // passed or saved; only userViewModel goes to loginWithGoogle.
                        GlobalScope.launch(Dispatchers.Main) {
                            loginWithGoogle(userViewModel)
                        }
                    }
            )
            Text(
                text = stringResource(id = R.string.newTaipeiAccountLogin),
                color = Color.White,
                modifier = Modifier
                    .padding(20.dp)
                    .clickable {
                        // Same consent gate, though its toast text is written inline here instead
                        // of coming from R.string.prompt_agree_privacy_policy like the other two.
                        if (!privacyChecked.value) {
                            Toast.makeText(
                                context,
                                "請先勾選同意隱私權條款",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@clickable
                        }
                        GlobalScope.launch(Dispatchers.Main) {
                            loginWithNewTaipei(userViewModel)
                        }
                    }
            )
            // maxLines = 1 limits a long error to one line; an empty error.value gives an empty
            // line that still takes part in the column layout.
            Text(
                text = error.value,
                color = Color.Red,
                fontSize = 13.sp,
                maxLines = 1,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        bottom = 0.dp
                    ),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp),
        ) {
            // The offline message takes precedence: without a connection the QR panel is not
            // composed even if consent is checked.
            if (isOnline) {
                if (privacyChecked.value) {
                    // QrLogin enters the composition only while consent is checked, so unchecking
                    // the box removes it along with any state it remembered.
                    QrLogin(userViewModel)
                } else {
                    Text(
                        text = stringResource(id = R.string.prompt_agree_privacy_qr_login),
                        color = Color.LightGray,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(20.dp)
                    )
                }
            } else {
                Text(
                    text = stringResource(id = R.string.check_network_connection),
                    color = Color.LightGray,
                    fontSize = 16.sp,
                )
            }
        }
    }
}
