/*
 * Rebuilds a SignInResultResponse from a safe parcel. Id 1 sets the version, id 2 builds the zat
 * value through its CREATOR, and other ids are skipped.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    zat result = null;
    // If id 1 is absent the version stays 0, and a missing id 2 leaves the result null. A repeated
    // id overwrites the earlier value.
    int apiVersion = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int m = SafeParcelReader.getFieldId(readHeader);
      if (m != 1) {
        if (m != 2) {
          SafeParcelReader.skipUnknownField(parcel, readHeader);
        } else {
          result = (zat) SafeParcelReader.createParcelable(parcel, readHeader, zat.CREATOR);
        }
      } else {
        apiVersion = SafeParcelReader.readInt(parcel, readHeader);
      }
    }
    // Throws if reading stopped anywhere other than the recorded end position.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new SignInResultResponse(apiVersion, result);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResultResponse[size];
  }
}
