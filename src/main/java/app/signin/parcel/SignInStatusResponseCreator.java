/*
 * Rebuilds a SignInStatusResponse from a safe parcel by switching on each field id until the end
 * offset from validateObjectHeader is reached.
 */
package app.signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInStatusResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    int apiVersion = 0;
    // These defaults stand when a field is missing. For example, a parcel without id 2 gets code
    // 0, so getStatus reports success even though no code was sent.
    int statusCode = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          apiVersion = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 2:
          statusCode = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 3:
          intent = SafeParcelReader.createParcelable(parcel, readHeader, Intent.CREATOR);
          break;
        default:
          // Fields with ids this reader does not know are skipped by their header length, so such
          // extra fields are tolerated.
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new SignInStatusResponse(apiVersion, statusCode, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInStatusResponse[size];
  }
}
