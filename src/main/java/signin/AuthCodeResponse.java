/*
 * Carries an auth code and its scope list as a Result whose status depends on whether a code is
 * present. writeToParcel writes both as a safe-parcel object. SignInCallbacksStub rebuilds one
 * through CREATOR for callback code 9.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class AuthCodeResponse extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<AuthCodeResponse> CREATOR = new AuthCodeResponseCreator();
    private final String authCode;
    private final List<String> scopes;

    public AuthCodeResponse(List<String> scopes, String authCode) {
        this.scopes = scopes;
        this.authCode = authCode;
    }

    @Override
    public final Status getStatus() {
        // A null authCode reports a cancelled result; a non-null code reports success.
        return this.authCode != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Scopes are written as field 1 and authCode as field 2, inside a header that
        // finishObjectHeader closes by recording the written length. With false, a null value is
        // left out rather than written as a null field.
        int b = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.authCode, false);
        SafeParcelWriter.finishObjectHeader(parcel, b);
    }
}
