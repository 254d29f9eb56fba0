/*
 * Checks that the activity_statistics layout holds its button, statsFragment container and
 * statsScrollView, and gives callers the root through getRoot. Both inflate methods end in bind,
 * which walks the IDs in order and throws, naming the first one that is absent.
 */
package eu.belbelor.pianoscalemaster.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import eu.belbelor.pianoscalemaster.R;

public final class ActivityStatisticsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout mainLayout, @NonNull FragmentContainerView statsFragment,
      @NonNull ScrollView statsScrollView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup breaks out here with id set to that view's ID. The code after the block
    // turns it into a resource name for the exception message.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.statsFragment;
      FragmentContainerView statsFragment = rootView.findViewById(id);
      if (statsFragment == null) {
        break missingId;
      }

      id = R.id.statsScrollView;
      ScrollView statsScrollView = rootView.findViewById(id);
      if (statsScrollView == null) {
        break missingId;
      }

      return new ActivityStatisticsBinding((ConstraintLayout) rootView, button, mainLayout,
          statsFragment, statsScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
