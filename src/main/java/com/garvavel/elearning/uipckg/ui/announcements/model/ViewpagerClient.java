/*
 * Full-screen activity that shows the attachments passed in the "img_array" extra in a ViewPager
 * with a dot indicator, and tracks which page is showing so it can delete it. Delete asks for
 * confirmation first. An entry with a non-zero server id is deleted through an API call and is
 * removed only when the response status is 200. An entry with id zero has its local file deleted
 * at once. In both cases the entry is taken out of the list and the activity finishes with
 * RESULT_OK, returning the deleted position as "index_delete". Session values read in onCreate are
 * needed later by the delete request.
 */
package com.garvavel.elearning.uipckg.ui.announcements.model;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.ConnectionDetector;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewpagerClient extends AppCompatActivity implements ApiCallInterface {

    /**
     * Replaced in onCreate by the list from the intent; callers must supply "img_array", since the
     * adapter reads its size.
     */
    private ArrayList<ImagePoJo> ImagesArray = new ArrayList();
    /**
     * selected_index mirrors the page currently shown and is the position every delete path acts
     * on.
     */
    int status, selected_index;
    AsyncCalls asyncCalls;
    String user_id, Db_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar colouring exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.Black));
        }
        setContentView(R.layout.img_layout);
        // Reads user id and database name before any delete request can use them.
        getSessionData();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbars);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundResource(R.color.Black);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SpannableString titles = new SpannableString("Attachments");
        titles.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titles.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(titles);
        // The action bar is hidden in landscape to give images the full screen; this is decided
        // only at creation, which rotation repeats unless configuration changes are handled.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();
        }
        ImagesArray = getIntent().getParcelableArrayListExtra("img_array");

        status = getIntent().getIntExtra("status", 0);
        init();

    }

    private void init() {
        // Reset to 0 because the pager opens on the first page and does not fire onPageSelected
        // for that initial page.
        selected_index = 0;
        ViewPager mPager = (ViewPager) findViewById(R.id.pager);
        TabLayout indicator = (TabLayout)
                findViewById(R.id.tabDots);
        // With autoRefresh true, the dots are rebuilt when an adapter is set or its data changes,
        // so linking before setAdapter still gives one dot per page.
        indicator.setupWithViewPager(mPager, true);
        mPager.setAdapter(new SlidingImage_Adapter(this, ImagesArray));

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                Log.d("mPageSelected", "" + pos);
                selected_index = pos;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state){

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.del, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.del:
                // Connectivity is checked before the dialog opens; returning false leaves the menu
                // event unhandled.
                if (!ConnectionDetector.checkNetworkStatus(this)) {
                    Helperfunctions.open_alert_dialog(this, "", "Please connect your internet to delete the image");
                    return false;
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("");
                alert.setMessage("Do you really want to delete the image?");
                alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        try {
                            // The entry is read when YES is pressed, so it is whatever page is
                            // showing at that moment; any exception in this handler is swallowed,
                            // leaving the list unchanged.
                            String fileStock = ImagesArray.get(selected_index).getPath();
                            Log.d("fileStock", fileStock);
                            int serverId = ImagesArray.get(selected_index).getServerId();
                            // Non-zero ids go to the server; the list entry is removed only after
                            // the response. Zero means the file exists only on the device and is
                            // removed immediately.
                            if (serverId != 0) {
                                callApiDelete(serverId);
                            } else {
                                File file_del = new File(fileStock);
                                if (file_del.exists()) {
                                    file_del.delete();
                                }
                                ImagesArray.remove(selected_index);
                                setRedirect();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });

                alert.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRedirect() {
        Intent intent = new Intent();
        intent.putExtra("index_delete", selected_index);//index of image array to delete in listing page.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Connectivity is checked again because it may drop between opening the dialog and confirming;
     * here the user gets a toast.
     */
    private void callApiDelete(int id) {
        if (!ConnectionDetector.checkNetworkStatus(this)) {
            Toast.makeText(this, "Please connect your internet", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The parameters are sent as name-value pairs, and the reply returns to OnTaskComplete
            // tagged with DELETE_STCK_IMG_ID.
            String url = ApiUtils.BASE_URL + "stockManagement/deleteStockAttachment/format/json";
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("dbname", Db_name));
            nameValuePairs.add(new BasicNameValuePair("id", "" + id));
            nameValuePairs.add(new BasicNameValuePair("user_id", "" + user_id));
            nameValuePairs.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
            asyncCalls = new AsyncCalls(nameValuePairs, url, this, this, ResponseCodes.DELETE_STCK_IMG_ID);
            // From Honeycomb on, the task runs on the thread pool rather than the default serial
            // executor, so it does not wait behind other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                asyncCalls.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                asyncCalls.execute();
        }
    }

    private void getSessionData() {
        user_id = Session.getInstance(this).get("id");
        Db_name = Session.getInstance(this).get("org_db");
    }

    @Override
    public void OnTaskComplete(String response, int responseCode) {
        Log.d("deleteImg", "" + response);
        // Only delete responses are handled. A status other than 200 leaves the activity open with
        // no message, and a malformed body is only printed.
        if (responseCode == ResponseCodes.DELETE_STCK_IMG_ID) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                if (status == 200) {
                    ImagesArray.remove(selected_index);
                    setRedirect();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
