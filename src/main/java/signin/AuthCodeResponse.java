package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Parcelable holding an auth code and its scopes.
 */
public final class AuthCodeResponse extends w2.a_2 implements t2.j_2 {

    public static final Parcelable.Creator<AuthCodeResponse> CREATOR = new AuthCodeResponseCreator();
    private final String authCode;
    private final List<String> scopes;

    public AuthCodeResponse(List<String> scopes, String authCode) {
        this.scopes = scopes;
        this.authCode = authCode;
    }

    @Override
    public final Status d() {
        // Status depends only on whether authCode is null; scopes are never consulted.
        return this.authCode != null ? Status.r : Status.v;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int b = w2.c_2.a(parcel);
        // Scopes are field 1 and the code is field 2, the same order as the constructor's
        // arguments.
        w2.c_2.o(parcel, 1, this.scopes, false);
        w2.c_2.n(parcel, 2, this.authCode, false);
        w2.c_2.b(parcel, b);
    }
}
