/*
 * Receives sign-in callbacks under the ISignInCallbacks descriptor, and d0 routes each one by
 * transaction code. Only code 8 reaches the abstract onAccountResult, which subclasses implement.
 * Codes 3, 4, 6, 7 and 9 are accepted and answered, and any other code is refused.
 */
package signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends f3.b_2 implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean d0(int what, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Callbacks other than 8 only read their arguments and are otherwise ignored.
        switch (what) {
            case 3: {
                s2.b_2 connectionResult = f3.c_2.a(parcel, s2.b_2.CREATOR);
                SignInResult result = f3.c_2.a(parcel, SignInResult.CREATOR);
                break;
            }

            case 4:
            case 6: {
                Status status = f3.c_2.a(parcel, Status.CREATOR);
                break;
            }

            case 7: {
                Status status = f3.c_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount account = f3.c_2.a(parcel, GoogleSignInAccount.CREATOR);
                break;
            }

            case 8:
                onAccountResult(f3.c_2.a(parcel, SignInAccountResponse.CREATOR));
                break;

            case 9: {
                AuthCodeResponse response = f3.c_2.a(parcel, AuthCodeResponse.CREATOR);
                break;
            }

            default:
                // Unknown codes return false and leave the reply untouched.
                return false;
        }

        // Every handled code gets a reply with no exception before returning true, including the
        // codes whose arguments are dropped.
        reply.writeNoException();
        return true;
    }

}
