package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.O_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads field 1 as the version and field 2 as the result; unknown fields are skipped.
 */
public final class SignInResultResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.C(parcel);
    O_2 result = null;
    // Absent fields leave version 0 and a null result.
    int apiVersion = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.u(parcel);
      int m = SafeParcelReader.m(readHeader);
      if (m != 1) {
        if (m != 2) {
          SafeParcelReader.B(parcel, readHeader);
        } else {
          result = (O_2) SafeParcelReader.f(parcel, readHeader, O_2.CREATOR);
        }
      } else {
        apiVersion = SafeParcelReader.w(parcel, readHeader);
      }
    }
    // Checks that reading ended at the object's recorded end.
    SafeParcelReader.l(parcel, validateObjectHeader);
    return new SignInResultResponse(apiVersion, result);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResultResponse[size];
  }
}
