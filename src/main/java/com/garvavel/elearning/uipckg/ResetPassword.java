/*
 * Activity where a signed-in user changes their password. onCreate binds the layout and wires the
 * submit and back buttons, and submit reaches callApi through onClick. callApi checks the three
 * fields in order, shows a blocking progress dialog, posts the user's ids from Session with the
 * old and new passwords through resetPassword, and reads the JSON reply. A "success" status shows
 * a fixed toast and logs the user out; any other status, an unparseable reply, a null body or a
 * network failure ends in an alert.
 */
package com.garvavel.elearning.uipckg;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garvavel.elearning.R;
import com.garvavel.elearning.databinding.ResetPasswordBinding;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.utils.Helperfunctions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPassword extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ResetPasswordLog";

    ResetPasswordBinding resetPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetPasswordBinding = DataBindingUtil.setContentView(ResetPassword.this, R.layout.reset_password);

        resetPasswordBinding.submit.setOnClickListener(this::onClick);


        resetPasswordBinding.imageView5.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    @Override
    public void onClick(View v) {
        // Only the submit id is handled; the back image has its own listener set in onCreate.
        switch (v.getId()) {
            case R.id.submit:
                callApi();
                break;

        }
    }

    private void callApi() {
        // The checks stop at the first failure, so only one alert appears: old, new and confirm
        // must each be non-empty before the match test runs.
        if (resetPasswordBinding.oldPassword.getEditText().getText().toString().isEmpty()) {
            Helperfunctions.open_alert_dialog(ResetPassword.this, "", getString(R.string.please_enter_password));
            return;
        }
        if (resetPasswordBinding.newPassword.getEditText().getText().toString().isEmpty()) {
            Helperfunctions.open_alert_dialog(ResetPassword.this, "", getString(R.string.please_enter_new_password));
            return;
        }

        if (resetPasswordBinding.confirmPassword.getEditText().getText().toString().isEmpty()) {
            Helperfunctions.open_alert_dialog(ResetPassword.this, "", getString(R.string.please_confirm_password));
            return;
        }

        // The match is exact and case-sensitive: "Secret1" and "secret1" are rejected, and
        // trailing spaces count as characters.
        if (!resetPasswordBinding.newPassword.getEditText().getText().toString().equals(resetPasswordBinding.confirmPassword.getEditText().getText().toString())) {
            Helperfunctions.open_alert_dialog(ResetPassword.this, "", "New Password and Confirm Password should be same");
            return;
        }

        final ProgressDialog progressDialog = Helperfunctions.createProgressDialog(ResetPassword.this);
        // Not cancelable, so the screen stays blocked until a callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> body = new HashMap<>();
        body.put("key", "YOUR_API_KEY");
        body.put("dbname", Session.getInstance(ResetPassword.this).get("org_db"));
        body.put("userid", Session.getInstance(ResetPassword.this).get("id"));
        body.put("oldPassword", resetPasswordBinding.oldPassword.getEditText().getText().toString());
        // The confirm value is only checked locally; just the old and new passwords go to the
        // server.
        body.put("newPassword", resetPasswordBinding.newPassword.getEditText().getText().toString());

        // Only the field names are logged so passwords and the API key stay out of the log
        Log.d(TAG, "Input " + body.keySet());

        Call<String> call = ApiUtils.getAPIService().resetPassword(body);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    Log.d(TAG, "ChangePassRes " + response.body());

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String status = jsonObject.getString("status");
                        if (status.equalsIgnoreCase("success")) {
                            // Success shows fixed text rather than the server's "msg", then hands
                            // over to Helperfunctions.logoutUser.
                            Toast.makeText(ResetPassword.this, "Password changed successfully", Toast.LENGTH_SHORT).show();
                            Helperfunctions.logoutUser(ResetPassword.this);
                        } else {
                            Helperfunctions.open_alert_dialog(ResetPassword.this, "", jsonObject.getString("msg"));
                        }


                    } catch (Exception e) {
                        // Reached when the body is not a JSON object or lacks "status" or "msg".
                        Helperfunctions.open_alert_dialog(ResetPassword.this, "", getString(R.string.went_wrong));


                    }
                } else {
                    Log.d(TAG, "ChangePassRes error else");
                    // Retrofit gives a null body for a non-2xx status.
                    Helperfunctions.open_alert_dialog(ResetPassword.this, "", getString(R.string.went_wrong));


                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "ChangePassRes error");
                progressDialog.dismiss();


                Helperfunctions.open_alert_dialog(ResetPassword.this, "", getString(R.string.went_wrong));


            }
        });
    }

}
