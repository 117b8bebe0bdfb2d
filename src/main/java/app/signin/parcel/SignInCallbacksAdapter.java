/*
 * Stub subclass whose onCompletion ignores the response; override it to react.
 */
package app.signin.parcel;

public class SignInCallbacksAdapter extends SignInCallbacksStub {
  @Override
  public void onCompletion(SignInCompletionResponse response) {
  }
}
