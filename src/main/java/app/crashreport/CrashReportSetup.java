package app.crashreport;

import app.crashreport.anr.AnrReportHandler;
import app.crashreport.crash.CrashReportHandler;
import app.crashreport.error.ErrorReportHandler;
import app.crashreport.shield.CrashShieldHandler;
import app.crashreport.threadcheck.ThreadCheckHandler;

import com.facebook.internal.n_2;
import com.facebook.z_2;

/**
 * Holds no state; the single instance exists beside static methods that do all the work.
 */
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
      // CrashShield and ThreadCheck are checked only once crash reports are on, so neither is
      // enabled without them.
      if (n_2.g(n_2.b_2.CrashShield)) {
        CrashShieldFeature.enable();
        CrashShieldHandler.enable();
      }
      if (n_2.g(n_2.b_2.ThreadCheck)) {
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
    // When z_2.p() is false, nothing is registered.
    if (!z_2.p()) {
      return;
    } else {
      // Each callback enables its handler only when passed true; false does nothing.
      n_2.a(n_2.b_2.CrashReport, enabled -> CrashReportSetup.enableCrashReports(enabled));
      n_2.a(n_2.b_2.ErrorReport, enabled -> CrashReportSetup.enableErrorReports(enabled));
      n_2.a(n_2.b_2.AnrReport, enabled -> CrashReportSetup.enableAnrReports(enabled));
      return;
    }
  }
}
