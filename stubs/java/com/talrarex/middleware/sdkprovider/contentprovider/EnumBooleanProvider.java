/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package com.talrarex.middleware.sdkprovider.contentprovider;


public enum EnumBooleanProvider {
    EYE_PROTECTION_MODE_ENABLE, PRESENCE_CHECK_ENABLE;
}
