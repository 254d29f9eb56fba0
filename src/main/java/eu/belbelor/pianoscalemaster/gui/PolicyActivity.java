/*
 * Shows the policy page bundled in the app's assets inside a web view, using view binding for the
 * layout.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import eu.belbelor.pianoscalemaster.binding.ActivityPolicyBinding;

public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityPolicyBinding binding = ActivityPolicyBinding.inflate(getLayoutInflater());
        // The binding's root view becomes the content, so policyWebView is on screen before the
        // page loads.
        setContentView(binding.getRoot());
        binding.policyWebView.loadUrl("file:///android_asset/policy.html");
    }
}
