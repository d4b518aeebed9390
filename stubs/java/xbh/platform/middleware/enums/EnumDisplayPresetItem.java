/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;


public enum EnumDisplayPresetItem implements Parcelable {
    NORMAL, DYNAMIC, VIVID, SOFTSOFT, USER, NATURAL;

    public static final Creator<EnumDisplayPresetItem> CREATOR = new Creator<EnumDisplayPresetItem>() {
        @Override
        public EnumDisplayPresetItem createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public EnumDisplayPresetItem[] newArray(int size) {
            return new EnumDisplayPresetItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
