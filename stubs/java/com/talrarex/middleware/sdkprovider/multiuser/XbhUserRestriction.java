/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package com.talrarex.middleware.sdkprovider.multiuser;


public class XbhUserRestriction {
}
