/*
 * Binds the activity_welcome_screen layout and exposes the root and tviewAppVersion to callers.
 * bind requires btnOptions, btnPrivacyPolicy, btnStart, btnStats and tviewAppVersion under a
 * ConstraintLayout root. Inflating always goes through bind, so a layout missing any of these IDs
 * fails when the binding is created, not at first use.
 */
package eu.belbelor.pianoscalemaster.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import eu.belbelor.pianoscalemaster.R;

public final class ActivityWelcomeScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tviewAppVersion;

  private ActivityWelcomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOptions, @NonNull Button btnPrivacyPolicy, @NonNull Button btnStart,
      @NonNull Button btnStats, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView tviewAppVersion) {
    this.rootView = rootView;
    this.tviewAppVersion = tviewAppVersion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order, and the first missing view breaks out with id still set
    // to its ID. For example, when both btnStart and btnStats are absent, the message names
    // btnStart.
    missingId: {
      id = R.id.btnOptions;
      Button btnOptions = rootView.findViewById(id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      Button btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStats;
      Button btnStats = rootView.findViewById(id);
      if (btnStats == null) {
        break missingId;
      }

      // The root is reused as mainLayout, so a root of any other class throws ClassCastException
      // before tviewAppVersion is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tviewAppVersion;
      TextView tviewAppVersion = rootView.findViewById(id);
      if (tviewAppVersion == null) {
        break missingId;
      }

      return new ActivityWelcomeScreenBinding((ConstraintLayout) rootView, btnOptions,
          btnPrivacyPolicy, btnStart, btnStats, mainLayout, tviewAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
