/*
 * Each value the screens show lives in its own MutableState, made by state() and reached only
 * through a getter and setter pair built on getValue and setValue. A read during composition
 * subscribes the screen to that value, and a write recomposes it. Board navigation passes the
 * whole model to LockScreenPrevBoard or LockScreenNextBoard, which work on the board and
 * boardIndex held here. isLockVisible, setLockVisible and updateLocator add no state of their own.
 * They read or write lockScreen and locator.
 */
package tw.com.syrovel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;


/**
 * The state the screens show: the account's data and chosen device, the login and lock flags, the
 * bulletin board and the service's counters. Each value is Compose snapshot state, so the screens
 * recompose when the service or a coroutine changes it. Written in Java so that both the property
 * form (userViewModel.data) and the accessor form (setData) reach the same value.
 */
public class UserViewModel {
    /**
     * With structural equality, a write that equals the current value is no change, so setting the
     * same string or an equal list triggers no recomposition.
     */
    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * data, device, mqttClient, account and account2 start as null, and their getters return null
     * until they are set.
     */
    private final MutableState<UserEntity.UserInfo> data = state(null);
    private final MutableState<UserEntity.DeviceDetail> device = state(null);
    /**
     * The Boolean and Integer states start non-null, and their setters take primitives, so their
     * getters can unbox getValue without meeting null.
     */
    private final MutableState<Boolean> ntpcLogin = state(false);
    private final MutableState<Boolean> googleLogin = state(false);
    private final MutableState<Boolean> lockScreen = state(false);
    private final MutableState<String> nfcmode = state("");
    /**
     * setBoard replaces the whole list. Changing the held ArrayList in place notifies no reader,
     * and replacing it with an equal list is ignored by the equality policy.
     */
    private final MutableState<List<BoardEntity.BoardInfo>> board = state(new ArrayList<>());
    /**
     * Position of the shown entry in board. getLocator sets it back to 0 whenever a new locator
     * answer arrives.
     */
    private final MutableState<Integer> boardIndex = state(0);
    private final MutableState<Boolean> boardAuto = state(false);
    /**
     * getLocator resets this to boardRotateMaxSecond along with the index.
     */
    private final MutableState<Integer> boardTimer = state(0);
    private final MutableState<String> boardYoutube = state("");
    private final MutableState<String> boardImage = state("");
    private final MutableState<String> boardText = state("");
    /**
     * Colours are "#RRGGBB" strings: black background and white text by default, with size 14.
     */
    private final MutableState<String> boardTextBackgroundColor = state("#000000");
    private final MutableState<String> boardTextColor = state("#FFFFFF");
    private final MutableState<Integer> boardTextSize = state(14);
    private final MutableState<String> locator = state("");
    private final MutableState<String> directory = state("");
    private final MutableState<Integer> statusCode = state(0);
    private final MutableState<Boolean> doResetLogin = state(false);
    private final MutableState<Boolean> doStartMqtt = state(false);
    /**
     * Holds the open broker connection, or null while there is none.
     */
    private final MutableState<MqttHolder> mqttClient = state(null);
    private final MutableState<String> account = state(null);
    private final MutableState<String> account2 = state(null);
    private final MutableState<String> errorString = state("");
    private final MutableState<Integer> rebootTime = state(0);
    private final MutableState<Integer> timeToWrite = state(0);

    public UserEntity.UserInfo getData() { return data.getValue(); }
    public void setData(UserEntity.UserInfo value) { data.setValue(value); }

    public UserEntity.DeviceDetail getDevice() { return device.getValue(); }
    public void setDevice(UserEntity.DeviceDetail value) { device.setValue(value); }

    public boolean getNtpcLogin() { return ntpcLogin.getValue(); }
    public void setNtpcLogin(boolean value) { ntpcLogin.setValue(value); }

    public boolean getGoogleLogin() { return googleLogin.getValue(); }
    public void setGoogleLogin(boolean value) { googleLogin.setValue(value); }

    public boolean getLockScreen() { return lockScreen.getValue(); }
    public void setLockScreen(boolean value) { lockScreen.setValue(value); }

    /** What the next NFC tag read on the dashboard does: "cloudDrive" or "lockScreen". */
    public String getNfcmode() { return nfcmode.getValue(); }
    public void setNfcmode(String value) { nfcmode.setValue(value); }

    public List<BoardEntity.BoardInfo> getBoard() { return board.getValue(); }
    public void setBoard(List<BoardEntity.BoardInfo> value) { board.setValue(value); }

    public int getBoardIndex() { return boardIndex.getValue(); }
    public void setBoardIndex(int value) { boardIndex.setValue(value); }

    public boolean getBoardAuto() { return boardAuto.getValue(); }
    public void setBoardAuto(boolean value) { boardAuto.setValue(value); }

    public int getBoardTimer() { return boardTimer.getValue(); }
    public void setBoardTimer(int value) { boardTimer.setValue(value); }

    /** Shows the previous entry of the board, from the first going round to the last. */
    public void boardBack() {
        // A fresh LockScreenPrevBoard is made for each call and run at once, so nothing carries
        // over between calls except the state in this model.
        new LockScreenPrevBoard(this).invoke();
    }

    /** Shows the next entry of the board, from the last going round to the first. */
    public void boardNext() {
        new LockScreenNextBoard(this).invoke();
    }

    public String getBoardYoutube() { return boardYoutube.getValue(); }
    public void setBoardYoutube(String value) { boardYoutube.setValue(value); }

    public String getBoardImage() { return boardImage.getValue(); }
    public void setBoardImage(String value) { boardImage.setValue(value); }

    public String getBoardText() { return boardText.getValue(); }
    public void setBoardText(String value) { boardText.setValue(value); }

    public String getBoardTextBackgroundColor() { return boardTextBackgroundColor.getValue(); }
    public String getBoardTextColor() { return boardTextColor.getValue(); }
    public int getBoardTextSize() { return boardTextSize.getValue(); }

    /** The lock screen's state (lockScreen), under the name the seal reader's callback uses. */
    public boolean isLockVisible() { return getLockScreen(); }
    /**
     * Writes the lockScreen state itself, so the lock screen and the seal reader's callback share
     * one flag.
     */
    public void setLockVisible(boolean value) { setLockScreen(value); }

    public String getLocator() { return locator.getValue(); }
    public void setLocator(String value) { locator.setValue(value); }

    /** Keeps the card that the seal reader last reported. */
    public void updateLocator(String value) {
        // Goes through setLocator so screens reading locator recompose, then logs the value under
        // the app's tag.
        setLocator(value);
        AppLog.INSTANCE.i(AppGlobalsKt.TAG, "locator " + value);
    }

    public String getDirectory() { return directory.getValue(); }
    public void setDirectory(String value) { directory.setValue(value); }

    public int getStatusCode() { return statusCode.getValue(); }
    public void setStatusCode(int value) { statusCode.setValue(value); }

    public boolean getDoResetLogin() { return doResetLogin.getValue(); }
    public void setDoResetLogin(boolean value) { doResetLogin.setValue(value); }

    public boolean getDoStartMqtt() { return doStartMqtt.getValue(); }
    public void setDoStartMqtt(boolean value) { doStartMqtt.setValue(value); }

    public MqttHolder getMqttClient() { return mqttClient.getValue(); }
    public void setMqttClient(MqttHolder value) { mqttClient.setValue(value); }

    public String getAccount() { return account.getValue(); }
    public void setAccount(String value) { account.setValue(value); }

    public String getAccount2() { return account2.getValue(); }
    public void setAccount2(String value) { account2.setValue(value); }

    public String getErrorString() { return errorString.getValue(); }
    public void setErrorString(String value) { errorString.setValue(value); }

    public int getRebootTime() { return rebootTime.getValue(); }
    public void setRebootTime(int value) { rebootTime.setValue(value); }

    public int getTimeToWrite() { return timeToWrite.getValue(); }
    public void setTimeToWrite(int value) { timeToWrite.setValue(value); }
}
