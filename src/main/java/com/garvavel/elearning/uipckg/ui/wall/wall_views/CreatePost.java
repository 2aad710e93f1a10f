/*
 * Composes and sends a wall post. Picking files goes through onActivityResult, which copies each
 * chosen URI into app storage and records the paths in files and the kind in file_type. Tapping
 * post disables the button and starts a chain: upload sends the files one at a time through
 * Retrofit, and each success stores the server's file name in uploaded and calls upload for the
 * next index. After the last file, addPost sends the form with the text, the type and the names.
 * Any failure re-enables the button through failed, and OnTaskComplete handles the final reply.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.announcements.model.ImagePoJo;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.Constants;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a post to the group of the extras "gName" and "gId": text, and either images or a video.
 * The files are copied into the app's wall folder, uploaded one by one, then the post is sent
 * with the names the server gave them. The result is RESULT_OK once the post is stored.
 */
public class CreatePost extends AppCompatActivity implements ApiCallInterface {
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell an image pick
     * from a video pick.
     */
    private static final int PICK_IMAGES = 1, PICK_VIDEO = 2;
    EditText post_text;
    TextView attached_count;
    ArrayList<ImagePoJo> files = new ArrayList<>();
    // "IMAGE" or "VIDEO" with files attached, "0" without
    String file_type = "0";
    /**
     * Server file names in upload order. It is reset at each post, so a retry starts empty.
     */
    JSONArray uploaded = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_post_layout);
        setTitle(getIntent().getStringExtra("gName"));
        post_text = findViewById(R.id.post_text);
        attached_count = findViewById(R.id.attached_count);
        findViewById(R.id.add_images).setOnClickListener(v -> pick("image/*", PICK_IMAGES));
        findViewById(R.id.add_video).setOnClickListener(v -> pick("video/*", PICK_VIDEO));
        findViewById(R.id.post_button).setOnClickListener(v -> post());
    }

    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type);
        // Only the image picker allows several files; the video picker returns one.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requestCode == PICK_IMAGES);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier files and type untouched.
        if (resultCode != RESULT_OK || data == null) return;
        // A new pick replaces the files picked before.
        List<Uri> uris = new ArrayList<>();
        // A multiple selection arrives in ClipData, while a single pick may arrive only in
        // getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        files.clear();
        for (Uri uri : uris) {
            String path = Helperfunctions.copyImageToAppFolderAppSpecific(uri, this, Constants.WALL_FOLDER, null);
            // Files that could not be copied are dropped without notice, so the count can be lower
            // than the number picked.
            if (path != null) files.add(new ImagePoJo(path, 0, 0));
        }
        // Example: picking three images of which one fails to copy gives two files and "IMAGE". If
        // none copy, file_type returns to "0".
        file_type = files.isEmpty() ? "0" : requestCode == PICK_IMAGES ? "IMAGE" : "VIDEO";
        attached_count.setText(files.size() + " file(s) attached");
    }

    private void post() {
        // A post needs text or at least one file, and whitespace alone counts as no text.
        if (post_text.getText().toString().trim().isEmpty() && files.isEmpty()) {
            Toast.makeText(this, "Please write something or attach a file", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so a second tap cannot start a parallel upload chain. failed and a non-200
        // reply turn it back on.
        findViewById(R.id.post_button).setEnabled(false);
        uploaded = new JSONArray();
        // With no files, upload(0) goes straight to addPost.
        upload(0);
    }

    private void upload(int index) {
        // The chain ends once the index reaches the number of files.
        if (index == files.size()) {
            addPost();
            return;
        }
        File file = new File(files.get(index).getPath());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        ApiUtils.getAPIService().uploadFile(part, name).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body or a reply without "file_name" throws here and ends the chain
                    // through failed, so the post is not sent.
                    uploaded.put(new JSONObject(response.body()).getString("file_name"));
                    // The next upload starts only from this callback, so files go up strictly in
                    // order and the names keep that order.
                    upload(index + 1);
                } catch (Exception e) {
                    failed();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                failed();
            }
        });
    }

    private void addPost() {
        Session session = Session.getInstance(this);
        // The wall shows the text Base64-decoded as UTF-8.
        String text = Base64.encodeToString(post_text.getText().toString().trim().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("dbname", session.get("org_db")));
        params.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
        params.add(new BasicNameValuePair("group_id", getIntent().getIntExtra("gId", 0) + ""));
        params.add(new BasicNameValuePair("user_id", session.get("id")));
        params.add(new BasicNameValuePair("text", text));
        params.add(new BasicNameValuePair("file_type", file_type));
        // The JSON array as text, for example ["a.jpg","b.jpg"], or [] when no files were
        // attached.
        params.add(new BasicNameValuePair("file_array", uploaded.toString()));
        new AsyncCalls(params, ApiUtils.BASE_URL + "wall/addPost/format/json", this, this, ResponseCodes.ADD_POST).execute();
    }

    private void failed() {
        findViewById(R.id.post_button).setEnabled(true);
        Helperfunctions.open_alert_dialog(this, "", "Something went wrong");
    }

    @Override
    public void OnTaskComplete(String response, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 counts as stored. Any other status shows the server's "msg" and lets
            // the user try again.
            if (jsonObject.getInt("status") == 200) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            findViewById(R.id.post_button).setEnabled(true);
            Helperfunctions.open_alert_dialog(this, "", jsonObject.getString("msg"));
        } catch (Exception e) {
            // Also covers an empty or non-JSON reply.
            failed();
        }
    }
}
