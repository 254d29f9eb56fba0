package eu.belbelor.pianoscalemaster.gui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Same pattern as PianoBaseActivity. Only StatisticsActivity may extend it, since injectActivity
 * casts to it.
 */
abstract class StatisticsBaseActivity extends AppCompatActivity
    implements b.a.c.b_2 {
  /**
   * volatile lets the double-checked read see a fully built manager.
   */
  private volatile b.a.b.b.b.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /* Returns the component manager for this Activity. */
  public final b.a.b.b.b.a_2 getComponentManager() {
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
  protected b.a.b.b.b.a_2 createComponentManager() {
    return new b.a.b.b.b.a_2(this);
  }

  protected void injectActivity() {
    StatisticsActivityInjector injector = (StatisticsActivityInjector) h();
    b.a.c.d.a(this);
    // Activity gets members injected.
    injector.inject((StatisticsActivity) this);
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // members are injected before super.onCreate
    injectActivity();
    // Because injection runs first, injected fields are set for anything super.onCreate triggers.
    super.onCreate(savedInstanceState);
  }
}
