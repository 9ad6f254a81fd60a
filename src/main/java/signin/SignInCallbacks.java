/*
 * Binder interface with a single callback that receives a SignInAccountResponse.
 */
package signin;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
    void onAccountResult(SignInAccountResponse response) throws RemoteException;
}
