/*
 * Holds a version code and an i0_2 result as a Parcelable. writeToParcel passes versionCode with 1
 * and result with 2 to w2.c_2 calls that open and close the object. SignInServiceProxy.signIn
 * places this object in its outgoing parcel.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import v2.i0_2;

public final class ResolveAccountResponse extends w2.a_2 {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    final int versionCode;
    final i0_2 result;

    /**
     * Package-private, so only code in the signin package can build one.
     */
    ResolveAccountResponse(int versionCode, i0_2 result) {
        this.versionCode = versionCode;
        this.result = result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int b = w2.c_2.a(parcel);
        w2.c_2.i(parcel, 1, this.versionCode);
        w2.c_2.m(parcel, 2, this.result, flags, false);
        w2.c_2.b(parcel, b);
    }
}
