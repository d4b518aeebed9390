/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;


public enum EnumDisplayColorTempItem implements Parcelable {
    COOL, NORMAL, WARM, USER;

    public static final Creator<EnumDisplayColorTempItem> CREATOR = new Creator<EnumDisplayColorTempItem>() {
        @Override
        public EnumDisplayColorTempItem createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public EnumDisplayColorTempItem[] newArray(int size) {
            return new EnumDisplayColorTempItem[size];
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
