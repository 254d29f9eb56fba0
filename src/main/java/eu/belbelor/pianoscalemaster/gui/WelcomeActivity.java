/*
 * Shows the start screen and routes its four buttons to the settings, policy, PianoActivity and
 * statistics screens. Each handler starts one activity with an explicit intent.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import eu.belbelor.pianoscalemaster.binding.ActivityWelcomeScreenBinding;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Each handler takes the clicked View, the signature an android:onClick handler in a layout
     * must have.
     */
    public void btnOptionsClicked(View view) {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    public void btnPrivacyPolicyClicked(View view) {
        Intent intent = new Intent(this, PolicyActivity.class);
        startActivity(intent);
    }

    public void btnStartClicked(View view) {
        Intent intent = new Intent(this, PianoActivity.class);
        startActivity(intent);
    }

    public void btnStatsClicked(View view) {
        Intent intent = new Intent(this, StatisticsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWelcomeScreenBinding binding = ActivityWelcomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The displayed version is this literal, not read from the installed package.
        binding.tviewAppVersion.setText("1.1.5");
    }
}
