/*
 * Supplies PianoActivity's dependencies through Dagger Hilt. The component manager is created
 * lazily behind a lock, and its component is cast to PianoActivityInjector to fill the activity's
 * fields. onCreate runs this step ahead of the framework's own onCreate, so the fields are already
 * set when the activity is created.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class PianoBaseActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager written inside the lock is seen fully built by threads reading it
   * in the unlocked first check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /* Returns the component manager for this Activity. */
  public final ActivityComponentManager getComponentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The cast throws ClassCastException if the component does not implement
    // PianoActivityInjector.
    PianoActivityInjector injector = (PianoActivityInjector) generatedComponent();
    // Activity gets members injected.
    injector.inject(UnsafeCasts.<PianoActivity>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // members are injected before super.onCreate
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
