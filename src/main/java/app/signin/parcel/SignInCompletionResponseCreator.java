/*
 * Reads a SignInCompletionResponse from a safe parcel. It accepts the three fields in any order
 * and skips ids it does not know, so extra fields do not break parsing.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.ConnectionResult;

public final class SignInCompletionResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    zav acc = null;
    ConnectionResult connectionResult = null;
    // Defaults used when a field is absent: an empty object section gives version 0 with a null
    // ConnectionResult and a null account.
    int apiVersion = 0;
    // The loop stops at the end offset from validateObjectHeader. ensureAtEnd then checks that the
    // cursor landed exactly there and throws otherwise.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int m = SafeParcelReader.getFieldId(readHeader);
      if (m != 1) {
        if (m != 2) {
          if (m != 3) {
            SafeParcelReader.skipUnknownField(parcel, readHeader);
          } else {
            acc = (zav) SafeParcelReader.createParcelable(parcel, readHeader, zav.CREATOR);
          }
        } else {
          connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR);
        }
      } else {
        apiVersion = SafeParcelReader.readInt(parcel, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new SignInCompletionResponse(apiVersion, connectionResult, acc);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInCompletionResponse[size];
  }
}
