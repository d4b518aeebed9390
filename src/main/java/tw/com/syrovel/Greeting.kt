package tw.com.syrovel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The dashboard once an account and a device are chosen: the device and the board's monitor data
 * (or the error in loading them), the NFC field with its lock and cloud-drive modes, the bulletin
 * board, logout and the emergency button.
 */
@Composable
fun Greeting(userViewModel: UserViewModel) {
    val context = LocalContext.current
    val macAddress = remember { mutableStateOf("") }
    val mac1Address = remember { mutableStateOf("") }
    val mac2Address = remember { mutableStateOf("") }
    val monitorData = remember { mutableStateOf(MonitorData()) }
    val errorString = remember { mutableStateOf("") }
    val nfcValue = remember { mutableStateOf("") }
    val nfcHint = remember { mutableStateOf(context.getString(R.string.prompt_tap_nfc_to_lock_screen)) }
    val focusRequester = remember { FocusRequester() }

    DisposableEffect(Unit) {
        GreetingLoader(context, macAddress, mac1Address, mac2Address, monitorData, errorString)()
        if (userViewModel.nfcmode == "") {
            NfcLockScreenAction(context, userViewModel, nfcHint)()
        }
        GreetingDisposable()
    }
    LaunchedEffect(nfcValue.value) {
        clearNfcValueAfterDelay(nfcValue)
    }

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Column(
            modifier = Modifier.width(IntrinsicSize.Max).padding(40.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            val d = userViewModel.device
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "${d?.name.orEmpty()} ", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                pieBox(if (d != null && d.status != 0) "red" else "black")
            }
            Text(text = "${d?.schoolName.orEmpty()} ${d?.className.orEmpty()}", color = Color.White, fontSize = 12.sp)
            if (errorString.value != "") {
                Text(text = errorString.value, color = Color.Red, fontSize = 12.sp, modifier = Modifier.testTag("greetingError"))
            } else {
                val m = monitorData.value
                Text(text = "Android ${m.android_version}", color = Color.White, fontSize = 12.sp)
                Text(text = "MAC ${macAddress.value}", color = Color.White, fontSize = 12.sp)
                Text(text = "RAM ${m.memUsed} / ${m.memTotal}", color = Color.White, fontSize = 12.sp)
                Text(text = "Storage ${m.spaceUsed} / ${m.spaceTotal}", color = Color.White, fontSize = 12.sp)
            }
            NfcFieldContent(focusRequester, nfcValue, userViewModel, context, nfcHint)
            Row {
                Button(onClick = { NfcLockScreenAction(context, userViewModel, nfcHint)() }, modifier = Modifier.padding(4.dp)) {
                    Text(text = stringResource(R.string.lock))
                }
                Button(onClick = CloudDriveNfcPrompt(context, userViewModel, nfcHint), modifier = Modifier.padding(4.dp)) {
                    Text(text = stringResource(R.string.cloud))
                }
                Button(
                    onClick = { GlobalScope.launch(Dispatchers.Main) { LogoutAction(userViewModel, context)() } },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.DarkGray),
                    modifier = Modifier.padding(4.dp),
                    content = MainContent.logoutLabel,
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .background(Color(0xFFB71C1C), RoundedCornerShape(10.dp))
                    .clickable { GlobalScope.launch(Dispatchers.IO) { NotifyAction()() } }
                    .testTag("emergency")
            ) {
                MainContent.emergencyButton()
            }
        }
        Surface(
            modifier = Modifier.weight(2f).padding(10.dp),
            shape = RoundedCornerShape(10.dp),
            color = backgroundGrey1,
        ) {
            Column(modifier = Modifier.fillMaxSize().padding(15.dp)) {
                Text(text = stringResource(R.string.bulletinBoard), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                val board = userViewModel.board
                if (board.isNotEmpty()) {
                    val entry = board[userViewModel.boardIndex.coerceIn(0, board.size - 1)]
                    Row {
                        Text(text = "${userViewModel.boardIndex + 1} / ${board.size}．", color = Color.White, fontSize = 11.sp)
                        Text(text = "${stringResource(R.string.Previous)}．", color = Color.White, fontSize = 11.sp,
                            modifier = Modifier.clickable(onClick = BoardPrevious(userViewModel)))
                        Text(text = "${stringResource(R.string.Next)}．", color = Color.White, fontSize = 11.sp,
                            modifier = Modifier.clickable { advanceBoardIndex(userViewModel) })
                        if (userViewModel.boardAuto) {
                            Text(text = "${userViewModel.boardTimer + 1} ${stringResource(R.string.second)}", color = Color.White,
                                fontSize = 11.sp, modifier = Modifier.clickable(onClick = BoardAutoDisabler(userViewModel)))
                        } else {
                            Text(text = stringResource(R.string.Turn_on_automatic_carousel), color = Color.White, fontSize = 11.sp,
                                modifier = Modifier.clickable(onClick = GreetingBoardAutoOn(userViewModel)))
                        }
                    }
                    Text(text = entry.time, color = Color.White, fontSize = 12.sp)
                    BoardEntryContent(entry)
                }
            }
        }
    }
}
