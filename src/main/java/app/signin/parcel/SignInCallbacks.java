/*
 * Binder interface with one callback that receives a SignInCompletionResponse.
 */
package app.signin.parcel;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
  void onCompletion(SignInCompletionResponse signInCompletionResponse);
}
