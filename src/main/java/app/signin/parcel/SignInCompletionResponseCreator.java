package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Q_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads field 3 as the account, field 2 as the connection result and field 1 as the version.
 */
public final class SignInCompletionResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.C(parcel);
    // Any field missing from the parcel stays null, or 0 for the version.
    Q_2 acc = null;
    com.google.android.gms.common.b_2 connectionResult = null;
    int apiVersion = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.u(parcel);
      int m = SafeParcelReader.m(readHeader);
      if (m != 1) {
        if (m != 2) {
          if (m != 3) {
            // Unknown field numbers are skipped so newer senders can add fields.
            SafeParcelReader.B(parcel, readHeader);
          } else {
            acc = (Q_2) SafeParcelReader.f(parcel, readHeader, Q_2.CREATOR);
          }
        } else {
          connectionResult = (com.google.android.gms.common.b_2) SafeParcelReader.f(parcel, readHeader, com.google.android.gms.common.b_2.CREATOR);
        }
      } else {
        apiVersion = SafeParcelReader.w(parcel, readHeader);
      }
    }
    // Checks that reading ended at the object's recorded end.
    SafeParcelReader.l(parcel, validateObjectHeader);
    return new SignInCompletionResponse(apiVersion, connectionResult, acc);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInCompletionResponse[size];
  }
}
