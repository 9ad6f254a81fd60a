package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Parcelable sign-in result. writeToParcel stores versionCode, statusCode and data under field ids
 * 1, 2 and 3.
 */
public final class SignInResult extends w2.a_2 implements t2.j_2 {

    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    final int versionCode;
    private Intent data;
    private int statusCode;

    public SignInResult() {
        // Default instance: version 2, status 0 and no intent.
        this(2, 0, null);
    }

    SignInResult(int versionCode, int statusCode, Intent data) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status d() {
        // Only status 0 maps to Status.r; every other code maps to Status.v.
        return statusCode == 0 ? Status.r : Status.v;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int c = w2.c_2.a(parcel);
        w2.c_2.i(parcel, 1, versionCode);
        w2.c_2.i(parcel, 2, statusCode);
        w2.c_2.m(parcel, 3, data, flags, false);
        w2.c_2.b(parcel, c);
    }
}
