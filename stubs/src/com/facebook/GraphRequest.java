// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. A Graph API request as built; there is no Graph API
// to send it to here.
package com.facebook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GraphRequest {
  private final AccessToken accessToken;
  private final String graphPath;
  private final Bundle parameters;
  private final HttpMethod httpMethod;
  private final Callback callback;

  public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
    this.accessToken = accessToken;
    this.graphPath = graphPath;
    // Keeps the caller's Bundle, so later changes show through; the SDK copies it.
    this.parameters = parameters == null ? new Bundle() : parameters;
    this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
    this.callback = callback;
  }

  public AccessToken getAccessToken() {
    return accessToken;
  }

  public String getGraphPath() {
    return graphPath;
  }

  public Bundle getParameters() {
    return parameters;
  }

  public HttpMethod getHttpMethod() {
    return httpMethod;
  }

  public Callback getCallback() {
    return callback;
  }

  public interface Callback {
    void onCompleted(GraphResponse response);
  }

  /** A file or content resource sent as a request parameter, with its MIME type. */
  public static class ParcelableResourceWithMimeType<RESOURCE extends Parcelable> implements Parcelable {
    private final String mimeType;
    private final RESOURCE resource;

    public ParcelableResourceWithMimeType(RESOURCE resource, String mimeType) {
      this.mimeType = mimeType;
      this.resource = resource;
    }

    public String getMimeType() {
      return mimeType;
    }

    public RESOURCE getResource() {
      return resource;
    }

    @Override
    public int describeContents() {
      return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeString(mimeType);
      out.writeParcelable(resource, flags);
    }

    public static final Parcelable.Creator<ParcelableResourceWithMimeType<?>> CREATOR =
        new Parcelable.Creator<ParcelableResourceWithMimeType<?>>() {
          @Override
          public ParcelableResourceWithMimeType<?> createFromParcel(Parcel in) {
            String mimeType = in.readString();
            Parcelable resource = in.readParcelable(ParcelableResourceWithMimeType.class.getClassLoader());
            return new ParcelableResourceWithMimeType<>(resource, mimeType);
          }

          @Override
          public ParcelableResourceWithMimeType<?>[] newArray(int size) {
            return new ParcelableResourceWithMimeType<?>[size];
          }
        };
  }
}
