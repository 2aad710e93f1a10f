/*
 * Activity where a user asks the server to resend their password by email. onCreate inflates the
 * layout through data binding, prefills the email field from the launching intent, and wires the
 * submit and back buttons. Submit goes through onClick to callApi, which checks the field, shows a
 * blocking progress dialog, builds a form map from Session values and the typed email, and posts
 * it through forgotPassword. The JSON reply decides the outcome: a "success" status toasts the
 * server's message and logs the user out, and anything else shows an alert.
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
import com.garvavel.elearning.databinding.ForgetPasswordBinding;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.utils.Helperfunctions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ForgotPasswordLog";

    ForgetPasswordBinding forgetPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgetPasswordBinding = DataBindingUtil.setContentView(ForgotPassword.this, R.layout.forget_password);

        forgetPasswordBinding.submit.setOnClickListener(this::onClick);

        // The launching intent must carry an "email" extra; the value "-1", compared ignoring
        // case, means there is nothing to prefill.
        if (!getIntent().getExtras().getString("email").equalsIgnoreCase("-1")) {
            forgetPasswordBinding.emailId.getEditText().setText(getIntent().getExtras().getString("email"));
        }

        forgetPasswordBinding.imageView5.setOnClickListener(view -> {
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
        // Only an empty field is rejected; an entry of spaces passes this check and is sent as
        // typed.
        if (forgetPasswordBinding.emailId.getEditText().getText().toString().isEmpty()) {
            Helperfunctions.open_alert_dialog(ForgotPassword.this, "", getString(R.string.please_enter_email_id));
            return;
        }

        final ProgressDialog progressDialog = Helperfunctions.createProgressDialog(ForgotPassword.this);
        // Not cancelable, so the user cannot dismiss it while the request runs; both callbacks
        // dismiss it before doing anything else.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> body = new HashMap<>();
        body.put("key", "YOUR_API_KEY");
        // Session returns an empty string for a key never stored, so a missing org_db or id is
        // sent as an empty value rather than omitted.
        body.put("dbname", Session.getInstance(ForgotPassword.this).get("org_db"));
        body.put("userid", Session.getInstance(ForgotPassword.this).get("id"));
        body.put("email", forgetPasswordBinding.emailId.getEditText().getText().toString());

        // Only the field names are logged so the API key stays out of the log
        Log.d(TAG, "Input " + body.keySet());

        Call<String> call = ApiUtils.getAPIService().forgotPassword(body);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for a non-2xx status, which is handled the same way
                // as a network failure.
                if (response.body() != null) {
                    Log.d(TAG, "ChangePassRes " + response.body());

                    try {
                        // JSONObject throws on text that is not a JSON object, and getString
                        // throws if "status" or "msg" is missing; both cases land in the catch
                        // below.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String status = jsonObject.getString("status");
                        if (status.equalsIgnoreCase("success")) {
                            Toast.makeText(ForgotPassword.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            Helperfunctions.logoutUser(ForgotPassword.this);
                        } else {
                            Helperfunctions.open_alert_dialog(ForgotPassword.this, "", jsonObject.getString("msg"));
                        }


                    } catch (Exception e) {
                        Helperfunctions.open_alert_dialog(ForgotPassword.this, "", getString(R.string.went_wrong));


                    }
                } else {
                    Log.d(TAG, "ChangePassRes error else");
                    Helperfunctions.open_alert_dialog(ForgotPassword.this, "", getString(R.string.went_wrong));


                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "ChangePassRes error");
                progressDialog.dismiss();


                Helperfunctions.open_alert_dialog(ForgotPassword.this, "", getString(R.string.went_wrong));


            }
        });
    }

}
