// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// app's Airship settings, held as given.
package com.urbanairship;

public class AirshipConfigOptions {
  public static final String SITE_US = "US";
  public static final String SITE_EU = "EU";

  public final String developmentAppKey;
  public final String developmentAppSecret;
  public final String productionAppKey;
  public final String productionAppSecret;
  public final boolean inProduction;
  public final String site;
  public final String[] urlAllowList;
  public final String notificationChannel;
  public final int notificationIcon;
  public final int notificationAccentColor;

  private AirshipConfigOptions(Builder builder) {
    developmentAppKey = builder.developmentAppKey;
    developmentAppSecret = builder.developmentAppSecret;
    productionAppKey = builder.productionAppKey;
    productionAppSecret = builder.productionAppSecret;
    inProduction = builder.inProduction;
    site = builder.site;
    urlAllowList = builder.urlAllowList;
    notificationChannel = builder.notificationChannel;
    notificationIcon = builder.notificationIcon;
    notificationAccentColor = builder.notificationAccentColor;
  }

  /** The key of the environment in use. */
  public String getAppKey() {
    return inProduction ? productionAppKey : developmentAppKey;
  }

  public static final class Builder {
    private String developmentAppKey;
    private String developmentAppSecret;
    private String productionAppKey;
    private String productionAppSecret;
    private boolean inProduction;
    private String site = SITE_US;
    private String[] urlAllowList = new String[0];
    private String notificationChannel;
    private int notificationIcon;
    private int notificationAccentColor;

    public Builder setDevelopmentAppKey(String value) { developmentAppKey = value; return this; }
    public Builder setDevelopmentAppSecret(String value) { developmentAppSecret = value; return this; }
    public Builder setProductionAppKey(String value) { productionAppKey = value; return this; }
    public Builder setProductionAppSecret(String value) { productionAppSecret = value; return this; }
    public Builder setInProduction(boolean value) { inProduction = value; return this; }
    public Builder setSite(String value) { site = value; return this; }
    public Builder setUrlAllowList(String[] value) { urlAllowList = value; return this; }
    public Builder setNotificationChannel(String value) { notificationChannel = value; return this; }
    public Builder setNotificationIcon(int value) { notificationIcon = value; return this; }
    public Builder setNotificationAccentColor(int value) { notificationAccentColor = value; return this; }

    public AirshipConfigOptions build() {
      return new AirshipConfigOptions(this);
    }
  }
}
