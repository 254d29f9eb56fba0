/*
 * Lets StatsFragment, a preference screen, receive injected dependencies. On first attach it wraps
 * the host context with a Hilt fragment context wrapper, then injects through the
 * StatsFragmentInjector that its lazily created component is cast to. After that, getContext and
 * the layout inflater hand out wrapped contexts.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class PreferenceBaseFragment extends PreferenceFragmentCompat
    implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null until the first attach, and it doubles as the flag that injection already happened, so
   * later attaches do not inject again.
   */
  private ContextWrapper contextWrapper;

  private void ensureContext() {
    if (contextWrapper == null) {
      // Built from super.getContext() because the overridden getContext returns this field, which
      // is still null here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  /* Returns the component manager for this Fragment. */
  public final FragmentComponentManager getComponentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    StatsFragmentInjector injector = (StatsFragmentInjector) generatedComponent();
    // Fragment gets members injected.
    injector.inject(UnsafeCasts.<StatisticsActivity.StatsFragment>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // the fragment must not be attached again to another activity
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Builds a fresh wrapper on every call instead of reusing contextWrapper.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }
}
