/*
 * Rebuilds a SignInAccountResponse from a safe parcel by walking field headers up to the end
 * offset returned by validateObjectHeader.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInAccountResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    ArrayList arrayList = null;
    // Fields may arrive in any order. Id 1 fills the list, id 2 fills the token, and any other id
    // is skipped; a repeated id keeps the last value. For example, a parcel holding only id 2
    // gives a null list but a success status.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int m = SafeParcelReader.getFieldId(readHeader);
      if (m != 1) {
        if (m != 2) {
          SafeParcelReader.skipUnknownField(parcel, readHeader);
        } else {
          str = SafeParcelReader.createString(parcel, readHeader);
        }
      } else {
        arrayList = SafeParcelReader.createStringList(parcel, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new SignInAccountResponse(arrayList, str);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInAccountResponse[size];
  }
}
