/*
 * Parcelable result of the sign-in callback, holding a version code, an s2.b_2 connection result
 * and a k0_2 account. SignInCallbacksStub rebuilds it through CREATOR for callback code 8 and
 * hands it to onAccountResult, where the two getters expose the values.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import v2.k0_2;

public final class SignInAccountResponse extends w2.a_2 {
    public static final Parcelable.Creator<SignInAccountResponse> CREATOR = new SignInAccountResponseCreator();
    final int versionCode;
    private final k0_2 account;
    private final s2.b_2 connectionResult;

    /**
     * The arguments follow the write order in writeToParcel: version as 1, connection result as 2,
     * account as 3.
     */
    SignInAccountResponse(int versionCode, s2.b_2 connectionResult, k0_2 account) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.account = account;
    }

    public final s2.b_2 getConnectionResult() {
        return this.connectionResult;
    }

    public final k0_2 getAccount() {
        return this.account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int b = w2.c_2.a(parcel);
        w2.c_2.i(parcel, 1, this.versionCode);
        w2.c_2.m(parcel, 2, this.connectionResult, flags, false);
        w2.c_2.m(parcel, 3, this.account, flags, false);
        w2.c_2.b(parcel, b);
    }
}
