/*
 * Registers the SDK's crash, error and ANR report handlers, but only when automatic app-event
 * logging is on. registerReportHandlers asks FeatureManager about three features. Each check gets
 * a callback that enables the matching handler when it receives true and does nothing when it
 * receives false. Crash shield and thread check are enabled only inside the crash-report callback,
 * so each needs crash reports to be on as well as its own feature flag.
 */
package app.crashreport;

import app.crashreport.anr.AnrReportHandler;
import app.crashreport.crash.CrashReportHandler;
import app.crashreport.error.ErrorReportHandler;
import app.crashreport.shield.CrashShieldHandler;
import app.crashreport.threadcheck.ThreadCheckHandler;

import com.facebook.internal.FeatureManager;
import com.facebook.FacebookSdk;

public final class CrashReportSetup {
  public static final CrashReportSetup instance;

  static {
    instance = new CrashReportSetup();
  }

  private CrashReportSetup() {
    
  }

  private static final void enableAnrReports(boolean enable) {
    if (enable) {
      AnrReportHandler.enable();
    }
  }

  private static final void enableCrashReports(boolean enable) {
    if (enable) {
      CrashReportHandler.instance.enable();
      // The crash shield is turned on in two steps, CrashShieldFeature before CrashShieldHandler,
      // and only after the crash report handler itself is enabled.
      if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
        CrashShieldFeature.enable();
        CrashShieldHandler.enable();
      }
      if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
        ThreadCheckHandler.enable();
      }
    }
  }

  private static final void enableErrorReports(boolean enable) {
    if (enable) {
      ErrorReportHandler.enable();
    }
  }

  public static final void registerReportHandlers() {
    // When FacebookSdk.getAutoLogAppEventsEnabled() is false, nothing is registered.
    if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
      return;
    } else {
      FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, enabled -> CrashReportSetup.enableCrashReports(enabled));
      FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, enabled -> CrashReportSetup.enableErrorReports(enabled));
      FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, enabled -> CrashReportSetup.enableAnrReports(enabled));
      return;
    }
  }
}
