/*
 * Checks that the policy screen's web view loads the bundled asset page, and that the asset really
 * ships with the expected heading text.
 */
package eu.belbelor.pianoscalemaster.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import eu.belbelor.pianoscalemaster.R;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void loadsShippedPolicyPage() throws Exception {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webViewPolicy);

        // Robolectric renders no page, so the shadow's record of the last loaded URL stands in for
        // what the user would see.
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset directly throws if the file is not packaged, and the text check
        // confirms that it is the policy page.
        try (InputStream page = activity.getAssets().open("policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
    }
}
