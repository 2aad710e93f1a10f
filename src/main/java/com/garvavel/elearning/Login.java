/*
 * Runs the sign-in screen. It checks that email and password are filled, then posts them to the
 * login endpoint through Retrofit and reacts in the callback. If the response has results, the
 * first record is copied field by field into Session, is_login is set to 1, SyncService may be
 * started, and MainActivity is opened. A null body, a zero result count or a network failure each
 * end in a modal alert instead. The email kept in Session prefills the form.
 */
package com.garvavel.elearning;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garvavel.elearning.databinding.LoginBinding;
import com.garvavel.elearning.pojos.LoginPoJo;
import com.garvavel.elearning.postpojos.LoginPostPojo;
import com.garvavel.elearning.remotecalls.APIService;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ForgotPassword;
import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {

    private static final String TAG = "LoginLog";
    /**
     * Set in onCreate. callLogin, the callbacks and the click listener all reach views through it,
     * so none of them may run before onCreate.
     */
    LoginBinding loginBinding;
    boolean isShowPass = false;
    private APIService mAPIService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAPIService = ApiUtils.getAPIService();
        loginBinding = DataBindingUtil.setContentView(this, R.layout.login);
        loginBinding.setActivity(this);

        if (!Session.getInstance(Login.this).get("email_id").equalsIgnoreCase(""))
            loginBinding.email.setText(Session.getInstance(Login.this).get("email_id"));

        loginBinding.txtforgetID.setOnClickListener(v -> {
            Intent i = new Intent(Login.this, ForgotPassword.class);
            // ForgotPassword always gets an "email" extra: the typed text, or "-1" when the field
            // is empty, so the extra is present either way.
            if (!loginBinding.email.getText().toString().isEmpty())
                i.putExtra("email", loginBinding.email.getText().toString());
            else
                i.putExtra("email", "-1");
            startActivity(i);
        });
    }

    /**
     * Validates and sends the login request. Old errors are cleared first. Email and password are
     * then checked in that order, and the first empty one gets an error and returns before any
     * request is made. Only emptiness is checked, so text such as "a" passes.
     */
    public void callLogin() {
        loginBinding.email.setError(null);
        loginBinding.password.setError(null);

        if (loginBinding.email.getText().toString().isEmpty()) {
            loginBinding.email.setError("Please enter email.");
            return;
        }
        if (loginBinding.password.getText().toString().isEmpty()) {
            loginBinding.password.setError("Please enter valid password.");
            return;
        }
        loginBinding.progressBar2.setVisibility(View.VISIBLE);
        LoginPostPojo loginPostPojo = new LoginPostPojo();
        loginPostPojo.setEmail(loginBinding.email.getText().toString());
        loginPostPojo.setPin(loginBinding.password.getText().toString());
        loginPostPojo.setKey("YOUR_API_KEY");
        // enqueue returns at once and the request runs in the background. Retrofit on Android
        // delivers onResponse or onFailure on the main thread, which is why the callbacks can
        // touch views directly.
        mAPIService.loginCall(loginPostPojo).enqueue(new Callback<LoginPoJo>() {
            @Override
            public void onResponse(Call<LoginPoJo> call, Response<LoginPoJo> response) {
                loginBinding.progressBar2.setVisibility(View.GONE);
                // A result count of zero is treated as a failed login. The server's message is
                // shown with an empty title. A non-success status has no body.
                if (response.body() == null) {
                    setMessage("Something went wrong", "Entered email/password might be wrong");
                } else if (response.body().getNumResults() == 0) {
                    setMessage("", response.body().getMessage());
                } else {
                    setLoginSession(response.body());
                }
            }

            @Override
            public void onFailure(Call<LoginPoJo> call, Throwable error) {
                // Reached on network or conversion errors. The user sees the same text as for a
                // null body, and the exception text goes only to the log.
                Log.e(TAG, "Unable to submit post to API." + error.getLocalizedMessage() + "\n");
                setMessage("Something went wrong", "Entered email/password might be wrong");
                loginBinding.progressBar2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads only index 0 of getResults, so it expects at least one result and ignores any further
     * records. Every profile field is written before is_login and before checkForFcTocken, because
     * that check reads email_id from Session and SyncService reads username, email_id and id.
     */
    private void setLoginSession(LoginPoJo body) {
        Session session = Session.getInstance(Login.this);
        session.set("email_id", body.getResults().get(0).getEmailId());
        session.set("role", body.getResults().get(0).getRole());
        session.set("org_db", body.getResults().get(0).getOrgDb());
        session.set("profile_photo", body.getResults().get(0).getProfilePhoto());
        session.set("username", body.getResults().get(0).getUsername());
        session.set("phone_no", body.getResults().get(0).getPhoneNo());
        session.set("vertical", body.getResults().get(0).getVertical());
        session.set("country_name", body.getResults().get(0).getCountryName());
        session.set("gender", body.getResults().get(0).getGender());
        session.set("designation", body.getResults().get(0).getDesignation());
        session.set("cust_id", body.getResults().get(0).getCustId());
        session.set("id", body.getResults().get(0).getId());
        session.set("country_id", body.getResults().get(0).getCountryId());
        session.set("eid", body.getResults().get(0).getEid());
        session.set("division_id", body.getResults().get(0).getDivisionId());


        session.setInt("is_login", 1);

        checkForFcTocken();
        // MainActivity is started whether or not the sync service was launched.
        startActivity(new Intent(Login.this, MainActivity.class));

    }

    /**
     * setCancelable(false) means back or an outside tap won't close the alert; only OK does. The
     * empty title passed for a zero result count still goes through setTitle.
     */
    private void setMessage(String titile, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Login.this);
        dialog.setCancelable(false);
        dialog.setTitle(titile);
        dialog.setMessage(msg);
        dialog.setPositiveButton("OK",
                (dialog1, id) -> dialog1.cancel());
        dialog.show();
    }


    /**
     * Starts SyncService only when the stored token (written by MyFcmListenerService.onNewToken)
     * is neither "0" nor empty, and email_id is not "0". For example, token "abc" starts it, while
     * an empty token does nothing. Any exception is caught here, so setLoginSession still opens
     * MainActivity.
     */
    private void checkForFcTocken() {
        try {
            String regId = Session.getInstance(getApplicationContext()).get("fctocken");
            Log.d("MyAndroidFCMService", "RegID " + regId);
            if (regId.equalsIgnoreCase("0") || regId.equalsIgnoreCase("") || Session.getInstance(getApplicationContext()).get("email_id").equalsIgnoreCase("0")
            ) {
                Log.d("MyAndroidFCMService", "else");

            } else {
                Log.d("MyAndroidFCMService", "if");
                this.startService(new Intent(this, SyncService.class));
            }
        } catch (Exception e) {

        }
    }
}
