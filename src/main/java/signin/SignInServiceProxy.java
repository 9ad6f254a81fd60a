/*
 * Client-side wrapper around an IBinder for the ISignInService descriptor. signIn places a
 * ResolveAccountResponse and a SignInCallbacks into a parcel obtained from i(), then passes that
 * parcel to m with code 12.
 */
package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends f3.a_2 {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(ResolveAccountResponse response, SignInCallbacks callback) throws RemoteException {
        Parcel param = i();
        f3.c_2.b(param, response);
        f3.c_2.c(param, callback);
        m(12, param);
    }
}
