/*
 * Builds the quiz's long-lived objects once from the shared preferences and answers every Hilt
 * component request with this same object. Each builder method returns this, so the retained,
 * activity and fragment components all resolve to one instance. Each inject call then puts the
 * same question factory, preferences and statistics into a screen. Because there is only one
 * statistics object, the counts that the quiz screen records are the ones the statistics screen
 * and its fragment read.
 */
package eu.belbelor.pianoscalemaster;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import eu.belbelor.pianoscalemaster.gui.PianoActivity;
import eu.belbelor.pianoscalemaster.gui.PianoActivityFieldInjector;
import eu.belbelor.pianoscalemaster.gui.PianoActivityInjector;
import eu.belbelor.pianoscalemaster.gui.StatisticsActivity;
import eu.belbelor.pianoscalemaster.gui.StatisticsActivityFieldInjector;
import eu.belbelor.pianoscalemaster.gui.StatisticsActivityInjector;
import eu.belbelor.pianoscalemaster.gui.StatsFragmentFieldInjector;
import eu.belbelor.pianoscalemaster.gui.StatsFragmentInjector;
import eu.belbelor.pianoscalemaster.quiz.QuestionFactory;
import eu.belbelor.pianoscalemaster.quiz.stats.QuizStatistics;
import eu.belbelor.pianoscalemaster.settings.ScaleSettings;

/**
 * The components that Hilt's managers ask for, written by hand in place of generated ones. The app
 * keeps one of each injected object for its whole life, so this one object plays the retained,
 * activity and fragment components and their builders, and injects the screens through their
 * FieldInjectors.
 */
public class QuizComponents implements GeneratedComponent, ActivityRetainedComponent,
        ActivityComponent, FragmentComponent, ActivityRetainedComponentBuilder,
        ActivityComponentBuilder, FragmentComponentBuilder,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, PianoActivityInjector,
        StatisticsActivityInjector, StatsFragmentInjector {

    /**
     * Passed to PianoActivity unchanged; ScaleSettings and QuizStatistics are both built on this
     * same preferences object.
     */
    private final SharedPreferences preferences;
    // kept here: SharedPreferences holds its change listener only weakly
    private final ScaleSettings settings;
    /**
     * Depends on settings, so it must be built after it, as the constructor does.
     */
    private final QuestionFactory questionFactory;
    /**
     * One instance, shared by every screen that gets statistics injected.
     */
    private final QuizStatistics statistics;

    public QuizComponents(SharedPreferences preferences) {
        this.preferences = preferences;
        settings = new ScaleSettings(preferences);
        questionFactory = new QuestionFactory(settings);
        statistics = new QuizStatistics(preferences);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Hilt gets its retained builder here, and it is this object again.
        return this;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Built through the factory on each call rather than kept in a field like the other
        // members.
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return this;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity argument is ignored, so every activity gets the same component and nothing
        // is scoped per screen.
        return this;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return this;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Like activity(), this ignores its argument and returns the shared component.
        return this;
    }

    @Override
    public QuizComponents build() {
        // Whichever builder chain led here, it ends in the same instance, so the inject methods
        // below can be reached from every chain.
        return this;
    }

    @Override
    public void inject(PianoActivity activity) {
        // Sets the three fields that PianoActivity reads when it draws, grades and counts
        // questions.
        PianoActivityFieldInjector.setQuestionFactory(activity, questionFactory);
        PianoActivityFieldInjector.setPreferences(activity, preferences);
        PianoActivityFieldInjector.setStatistics(activity, statistics);
    }

    @Override
    public void inject(StatisticsActivity activity) {
        // Gets the same statistics object that PianoActivity records into, so it shows those
        // counts.
        StatisticsActivityFieldInjector.setStatistics(activity, statistics);
    }

    @Override
    public void inject(StatisticsActivity.StatsFragment fragment) {
        // The fragment gets the same shared statistics as its activity.
        StatsFragmentFieldInjector.setStatistics(fragment, statistics);
    }
}
