/*
 * Wraps the views of the activity_piano layout so callers reach the submit button, piano view and
 * question text through fields. Both inflate methods end in bind, which can also wrap a view tree
 * built elsewhere. It checks each required child ID in turn and throws when one is absent.
 */
package eu.belbelor.pianoscalemaster.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import eu.belbelor.pianoscalemaster.R;
import eu.belbelor.pianoscalemaster.gui.PianoView;

public final class ActivityPianoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSubmit;

  @NonNull
  public final PianoView pianoView;

  @NonNull
  public final TextView tviewQuestion;

  private ActivityPianoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageButton btnSubmit, @NonNull ConstraintLayout mainLayout,
      @NonNull PianoView pianoView, @NonNull TextView tviewQuestion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.pianoView = pianoView;
    this.tviewQuestion = tviewQuestion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater sizes the root with the
    // parent's layout params but does not attach it. Attaching happens below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID.
    // When several are absent, the first in check order (background, btnSubmit, pianoView,
    // tviewQuestion) is reported.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ImageButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException before the
      // remaining lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pianoView;
      PianoView pianoView = rootView.findViewById(id);
      if (pianoView == null) {
        break missingId;
      }

      id = R.id.tviewQuestion;
      TextView tviewQuestion = rootView.findViewById(id);
      if (tviewQuestion == null) {
        break missingId;
      }

      return new ActivityPianoBinding((ConstraintLayout) rootView, background, btnSubmit,
          mainLayout, pianoView, tviewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
