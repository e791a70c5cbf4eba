/*
 * Checks RegisterUser's form under Robolectric: the validation errors on the name and email
 * inputs, the registration request, what follows a success, and the Retry snackbar after a failed
 * call or an error status. setUp starts a MockWebServer on base_url's port, resets the preferences
 * and creates the activity, so each test drives a fresh screen. submit fills both fields and taps
 * next, and error reads a TextInputLayout's current error.
 */
package com.mobile.krishan.testmodule;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.krishan.testmodule.ui.activities.MainActivity;
import com.mobile.krishan.testmodule.ui.activities.RegisterUser;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterUserTest {
    /**
     * Started on the app's base_url port in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private MagnetoPreferences preferences;
    private RegisterUser screen;

    @Before
    public void setUp() throws Exception {
        server.start(HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port());
        preferences = TestSupport.freshPreferences();
        screen = Robolectric.setupActivity(RegisterUser.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Fills both fields and taps next; the click is what triggers validation and any request.
     */
    private void submit(String name, String email) {
        ((EditText) screen.findViewById(R.id.et_register_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_register_email)).setText(email);
        screen.findViewById(R.id.btn_register_next).performClick();
    }

    private CharSequence error(int layoutId) {
        return ((TextInputLayout) screen.findViewById(layoutId)).getError();
    }

    @Test
    public void invalidFieldsSetTheirErrorAndSendNothing() {
        // A blank name gets the name error, while a valid email gets none.
        submit("  ", "asha@mail.example");
        assertEquals(screen.getString(R.string.str_error_name), error(R.id.text_layout_input_name));
        assertNull(error(R.id.text_layout_input_email));

        submit("Asha", " ");
        // Each submit validates again, which clears the name error once the name is filled.
        assertNull(error(R.id.text_layout_input_name));
        assertEquals(screen.getString(R.string.str_error_email), error(R.id.text_layout_input_email));

        // An email without an at sign fails the format check, and none of the three submits sends
        // a request.
        submit("Asha", "asha.mail.example");
        assertEquals(screen.getString(R.string.str_error_valid_email), error(R.id.text_layout_input_email));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void validPairIsRegisteredAndOpensHome() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"response_code\":\"200\",\"message\":\"ok\",\"status\":\"success\","
                + "\"data\":{\"user_details\":{\"user_id\":7,\"name\":\"Asha\",\"email\":\"asha@mail.example\",\"user_type\":\"user\"}}}"));
        // Surrounding spaces are trimmed before sending, so the body carries Asha and the email
        // without them.
        submit(" Asha ", "asha@mail.example ");

        // Registration is complete only after the reply is handled, so the test polls for it.
        TestSupport.waitFor(() -> preferences.isRegistrationComplete());
        RecordedRequest request = server.takeRequest();
        assertEquals("/user/register", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"name\":\"Asha\"") && body.contains("\"email\":\"asha@mail.example\"")
                && body.contains("\"device_type\":\"android\""));
        // The success toast shows the registered email.
        assertEquals("asha@mail.example", ShadowToast.getTextOfLatestToast());
        TestSupport.nextStarted(MainActivity.class);
        // Success starts home and finishes the form.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedCallOffersRetry() throws Exception {
        // Shutting the server down first makes the call fail to connect.
        server.shutdown();
        submitAndExpectRetry();
    }

    @Test
    public void errorStatusOffersRetry() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        submitAndExpectRetry();
    }

    /**
     * Shared check for both failures: a snackbar with a Retry action appears, registration stays
     * incomplete and the form stays open.
     */
    private void submitAndExpectRetry() throws Exception {
        submit("Asha", "asha@mail.example");

        TestSupport.waitFor(() -> screen.findViewById(android.support.design.R.id.snackbar_action) != null);
        assertEquals("Retry", ((TextView) screen.findViewById(android.support.design.R.id.snackbar_action)).getText().toString());
        assertFalse(preferences.isRegistrationComplete());
        assertFalse(screen.isFinishing());
    }
}
