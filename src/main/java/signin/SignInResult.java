/*
 * Parcelable Result holding a version code, a status code and an optional Intent. The no-argument
 * constructor sets version 2, status 0 and no Intent, so a default instance reports
 * Status.RESULT_SUCCESS. writeToParcel stores the three values as safe-parcel fields 1 to 3.
 * SignInCallbacksStub reads one for callback code 3.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    final int versionCode;
    private Intent data;
    private int statusCode;

    public SignInResult() {
        this(2, 0, null);
    }

    /**
     * Package-private, so explicit version and status values can only be set from the signin
     * package.
     */
    SignInResult(int versionCode, int statusCode, Intent data) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only status 0 maps to Status.RESULT_SUCCESS; every other code maps to Status.RESULT_CANCELED.
        return statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int c = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        // The Intent is written as a nested Parcelable using the caller's flags. A null Intent is
        // left out because the last argument is false.
        SafeParcelWriter.writeParcelable(parcel, 3, data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, c);
    }
}
