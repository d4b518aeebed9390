/*
 * Renders a lock screen with a hidden, focused text field that takes reader input and a bulletin
 * board panel beside it. Each text change goes first to the NFC change handler and then to a link
 * check. A link with a 20-character uuid token calls userViewModel.getLocator, whose success
 * callback hides the lock, stores locator, board and directory on the view model and calls
 * saveBoard. The board panel reads boardIndex, boardAuto, boardTimer and the board* display fields
 * from the same view model. BoardEntryContent draws the current entry by its type.
 */
package tw.com.syrovel

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter

/**
 * Lays out the input column on the left and the bulletin panel on the right; apart from the typed
 * text, nfcValue and the focus requester, every value shown here is read from userViewModel.
 */
@Composable
fun LockScreen(userViewModel: UserViewModel) {
    // The context is captured during composition because the Toast and saveBoard calls run later
    // inside callbacks, where composition locals cannot be read.
    val context = LocalContext.current
    // Links the text field to the LaunchedEffect below, which requests focus through it.
    val focusRequester = FocusRequester()
    // Holds the field's whole text; it is set to each new value, so the field keeps every
    // character received, shown masked.
    var inputCode by remember { mutableStateOf("") }
    // Kept across recompositions and handed to the NFC handler as a mutable state, so that handler
    // can read and change it; this composable never reads it.
    val nfcValue = remember { mutableStateOf("") }
    // Called for every change of the field with the full text, not just the added characters, so
    // both checks below see everything received so far.
    fun onValueChange(newValue: String) {
        inputCode = newValue
        // A handler is built from nfcValue, the view model and the context and is invoked with the
        // new text before the callback-link check runs.
        LockScreenNfcChangeHandler(nfcValue, userViewModel, context)(newValue)
        // The full prefix only decides whether to look further; the token's position is then taken
        // from the first "uuid=" in the text.
        val prefixIndex = newValue.indexOf("app://callback.example?model=seal&uuid=")
        if (prefixIndex != -1) {
            val marker = "uuid="

            // If the link starts the text, "uuid=" is found at 34 and start is 39, so the whole
            // text needs at least 59 characters; with 58 nothing is requested yet.
            val start = newValue.indexOf(marker) + marker.length
            // The token is the 20 characters after "uuid="; shorter input is ignored until more
            // characters arrive.
            val ending = start + 20
            // Characters past the 20 are ignored, since only start until ending is cut out as the
            // uuid.
            if (ending <= newValue.length) {
                // On success the lock is hidden first, the locator is both assigned and passed to
                // updateLocator, then board and directory are set before saveBoard runs. On error
                // the message only appears in a short Toast and the lock stays visible.
                userViewModel.getLocator(
                    uuid = newValue.substring(start, ending),
                    onSuccess = { locator, board, directory ->
                        userViewModel.isLockVisible = false;
                        userViewModel.locator = locator
                        userViewModel.updateLocator(locator)
                        userViewModel.board = board
                        userViewModel.directory = directory
                        saveBoard(context)
                    },
                    onError = { message ->
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    })
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This column has no weight, so it is measured at its own width before the Surface takes
        // the rest; the vertical scroll lets it grow past the screen height.
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(40.dp)
                .verticalScroll(rememberScrollState())) {
            Text(
                text = "LockScreen ",
                color = Color.White,
            )
            // No text input service, so no soft keyboard opens; the field only takes reader input
            CompositionLocalProvider(LocalTextInputService provides null) {
                // Password masking with a blank label and placeholder hides the received text on
                // screen, while the full text still reaches onValueChange.
                TextField(
                    value = inputCode,
                    onValueChange = { newValue ->
                        onValueChange(newValue)
                    },
                    modifier = Modifier.focusRequester(focusRequester),
                    label = { Text(text = "") },
                    placeholder = { Text(text = "") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
                )
            }
            // Keyed on Unit, so focus is requested once when this composable enters the
            // composition, not on every recomposition; the field needs focus to receive key input.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
        // weight(2f) is the only weight in the Row, so the panel fills all the width the input
        // column leaves.
        Surface(
            modifier = Modifier
                .weight(2f)
                .padding(10.dp),
            shape = RoundedCornerShape(10.dp),
            color = backgroundGrey1,
            elevation = 0.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.bulletinBoard),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // The counter, the controls and the current entry appear only when the board has
                // entries, which also guards the board[boardIndex] reads below.
                if (userViewModel.board.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Shows a one-based position: boardIndex 0 on a 3-entry board reads "1 /
                        // 3．".
                        Text(
                            text = "${userViewModel.boardIndex + 1} / ${userViewModel.board.size}．",
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // While boardAuto is true, the manual controls are replaced by boardTimer
                        // plus one followed by the R.string.second text; a boardTimer of 4 shows
                        // 5.
                        if (userViewModel.boardAuto) {
                            Text(
                                text = "${userViewModel.boardTimer + 1} ${stringResource(R.string.second)}",
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Light
                            )
                        } else {
                            // In manual mode, Previous and Next delegate index changes to
                            // boardBack and boardNext on the view model.
                            Text(
                                text = "${stringResource(R.string.Previous)}．",
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Light,
                                modifier = Modifier.clickable(
                                    onClick = {
                                        userViewModel.boardBack()
                                    },
                                )
                            )
                            Text(
                                text = "${stringResource(R.string.Next)}．",
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Light,
                                modifier = Modifier.clickable(
                                    onClick = {
                                        userViewModel.boardNext()
                                    },
                                )
                            )
                            // Setting boardAuto to true swaps these controls for the timer text on
                            // the next recomposition; nothing on this screen sets it back to
                            // false.
                            Text(
                                text = stringResource(R.string.Turn_on_automatic_carousel),
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Light,
                                modifier = Modifier.clickable(
                                    onClick = {
                                        userViewModel.boardAuto = true
                                    },
                                )
                            )
                        }
                    }
                    Box(modifier = Modifier.height(10.dp))
                    // boardIndex must lie in 0 until board.size, because it indexes the list
                    // directly; the entry's time is shown through toString.
                    Text(
                        text = userViewModel.board[userViewModel.boardIndex].time.toString(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // The entry at the same index as the counter above is drawn through
                    // BoardEntryContent.
                    BoardEntryContent(userViewModel.board[userViewModel.boardIndex])
                }
                // This is independent of the board list: the first non-empty value of
                // boardYoutube, boardImage and boardText is drawn, in that order, and it can
                // appear below the current entry.
                if (userViewModel.boardYoutube != "") {
                    LiveTvScreen(
                        videoId = userViewModel.boardYoutube
                    )
                } else if (userViewModel.boardImage != "") {
                    // Coil loads boardImage as the image source, and the image fills the panel.
                    Image(
                        painter = rememberImagePainter(userViewModel.boardImage),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize()
                    )
                } else if (userViewModel.boardText != "") {
                    // Both colour strings must be accepted by android.graphics.Color.parseColor,
                    // for example "#RRGGBB", which throws IllegalArgumentException otherwise;
                    // boardTextSize is taken as sp.
                    Text(
                        text = userViewModel.boardText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color(
                                    android.graphics.Color.parseColor(
                                        userViewModel.boardTextBackgroundColor
                                    )
                                )
                            )
                            .padding(10.dp),
                        color = Color(
                            android.graphics.Color.parseColor(
                                userViewModel.boardTextColor
                            )
                        ),
                        fontSize = userViewModel.boardTextSize.sp,
                        textAlign = TextAlign.Left,
                    )
                }
            }
        }
    }
}

/** One bulletin board entry as its type shows it, on the lock screen and the dashboard. */
@Composable
fun BoardEntryContent(entry: BoardEntity.BoardInfo) {
    // type selects the rendering: 0 is styled text, 1 an image loaded from the
    // message as its source, 2 a video whose id is the message; any other value
    // shows nothing.
    if (entry.type == 0) {
        // Scrolls vertically so that long messages stay reachable inside the panel.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Uses the same styling rules as the board text above: the colour strings go through
            // parseColor and size is used as sp.
            Text(
                text = entry.message,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(
                            android.graphics.Color.parseColor(
                                entry.backgroundColor
                            )
                        )
                    )
                    .padding(10.dp),
                color = Color(
                    android.graphics.Color.parseColor(
                        entry.color
                    )
                ),
                fontSize = entry.size.sp,
                textAlign = TextAlign.Left,
            )
        }
    } else if (entry.type == 1) {
        // Coil receives the message as the image source.
        Image(
            painter = rememberImagePainter(entry.message),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    } else if (entry.type == 2) {
        // LiveTvScreen receives the message as its videoId.
        LiveTvScreen(
            videoId = entry.message
        )
    }
}
