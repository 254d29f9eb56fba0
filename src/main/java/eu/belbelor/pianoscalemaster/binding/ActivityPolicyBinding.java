/*
 * Wraps the activity_policy layout and exposes its WebView as policyWebView. Both inflate methods
 * end in bind, which looks up webViewPolicy under the given root and casts the root to
 * ConstraintLayout.
 */
package eu.belbelor.pianoscalemaster.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import eu.belbelor.pianoscalemaster.R;

public final class ActivityPolicyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView policyWebView;

  private ActivityPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView policyWebView) {
    this.rootView = rootView;
    this.policyWebView = policyWebView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewPolicy;
      WebView webViewPolicy = rootView.findViewById(id);
      if (webViewPolicy == null) {
        break missingId;
      }

      return new ActivityPolicyBinding((ConstraintLayout) rootView, webViewPolicy);
    }
    // This is reached only through the break, so id names the missing view. For example, a tree
    // without webViewPolicy fails with that view's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
