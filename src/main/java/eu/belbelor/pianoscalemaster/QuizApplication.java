/*
 * Builds the one QuizComponents object when the app starts, from the default shared preferences,
 * and hands that same object to Hilt's managers whenever they ask for a component.
 */
package eu.belbelor.pianoscalemaster;

import android.app.Application;

import androidx.preference.PreferenceManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the components for the whole app. Hilt's managers find them here through the
 * GeneratedComponentManager interface.
 */
public class QuizApplication extends Application implements GeneratedComponentManager<Object> {

    private QuizComponents components;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after super.onCreate, so the context is ready; generatedComponent returns null
        // if it is asked before this line runs.
        components = new QuizComponents(PreferenceManager.getDefaultSharedPreferences(this));
    }

    @Override
    public Object generatedComponent() {
        return components;
    }
}
