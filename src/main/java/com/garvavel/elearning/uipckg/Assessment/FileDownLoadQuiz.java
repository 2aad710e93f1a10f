/*
 * Copies a server file to local storage and hands it to another app. onCreate builds the target
 * file from the name in file_path and downloads on a plain thread. Back on the UI thread it
 * dismisses the progress dialog, opens the file or reports the failure, and finishes. openFile
 * picks a MIME type and grants the viewer read access to a content URI.
 */
package com.garvavel.elearning.uipckg.Assessment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.utils.Helperfunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an assessment's attached file (extra file_path, relative to BASE_URL_UPLOAD) into the
 * app's folder and opens it in a viewer app through the FileProvider. Finishes either way, so back
 * from the viewer returns to the assessment.
 */
public class FileDownLoadQuiz extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("quiz_title"));
        String file_path = getIntent().getStringExtra("file_path");
        // Only the last part of file_path is kept: for file_path a/b/notes.pdf the copy is
        // Assessment/notes.pdf, and a second file with that name overwrites it.
        File file = new File(getExternalFilesDir("Assessment"), new File(file_path).getName());
        ProgressDialog progressDialog = Helperfunctions.createProgressDialog(this);
        // The download runs off the main thread, where Android refuses network calls.
        new Thread(() -> {
            boolean downloaded = download(ApiUtils.BASE_URL_UPLOAD + file_path, file);
            runOnUiThread(() -> {
                progressDialog.dismiss();
                if (downloaded) openFile(file);
                else Toast.makeText(this, "Unable to download the file.", Toast.LENGTH_SHORT).show();
                finish();
            });
        }).start();
    }

    private static boolean download(String url, File file) {
        // try-with-resources closes both streams on success and on failure; any exception makes
        // the result false.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void openFile(File file) {
        // For notes.pdf this gives pdf; a name with no dot gives the whole name, because
        // lastIndexOf returns -1.
        String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) type = Helperfunctions.getCuztomeMIMEType(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the FileProvider declared for the app, and the file must lie
        // under a path that provider shares.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
                type.equals("0") ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Unable to find application to perform this action.", Toast.LENGTH_SHORT).show();
        }
    }
}
