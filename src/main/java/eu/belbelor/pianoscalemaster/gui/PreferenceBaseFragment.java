package eu.belbelor.pianoscalemaster.gui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Only StatsFragment may extend this class, since injectFragment casts to it. getContext returns
 * null until the first onAttach.
 */
abstract class PreferenceBaseFragment extends PreferenceFragmentCompat
    implements b.a.c.b_2 {
  /**
   * volatile lets the double-checked read see a fully built manager.
   */
  private volatile b.a.b.b.b.e componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Wraps the context and injects only once, even though both onAttach overloads call this method.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = b.a.b.b.b.e.b(super.getContext(), this);
      injectFragment();
    }
  }

  /* Returns the component manager for this Fragment. */
  public final b.a.b.b.b.e getComponentManager() {
    // Double checked locking to reduce synchronization contention.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /* Creates the component manager. */
  protected b.a.b.b.b.e createComponentManager() {
    return new b.a.b.b.b.e(this);
  }

  protected void injectFragment() {
    StatsFragmentInjector injector = (StatsFragmentInjector) h();
    b.a.c.d.a(this);
    // Fragment gets members injected.
    injector.inject((StatisticsActivity.StatsFragment) this);
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // the fragment must not be attached again to another activity
    b.a.c.c_2.c(contextWrapper == null || b.a.b.b.b.e.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // On a repeated attach, the wrapper and injected fields from the first attach are reused.
    ensureContext();
  }

  @Override
  public LayoutInflater o0(Bundle bundle) {
    return LayoutInflater.from(b.a.b.b.b.e.c(super.o0(bundle), this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }
}
