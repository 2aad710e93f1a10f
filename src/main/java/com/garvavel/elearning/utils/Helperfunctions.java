/*
 * Static helpers for an Android app. They show progress and alert dialogs, log the user out,
 * rewrite server date strings from one pattern to another, rotate or flip bitmaps, map file
 * extensions to MIME types, copy a content Uri into app-specific storage, and send the user to the
 * app's settings page. The class holds no state. The methods are independent except in two places:
 * timeString hands dates a day or more old to convert_to_short_form_24_datetime, and
 * copyImageToAppFolderAppSpecific gets its target file from createImageFile. The date helpers
 * catch parse errors and return a fallback (the input, "" or "0") instead of throwing.
 */
package com.garvavel.elearning.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.garvavel.elearning.Login;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.Session;
import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Helperfunctions {

    /**
     * Shows the dialog before setting the custom layout, because ProgressDialog installs its own
     * content view when it is first created, which would replace a layout set earlier. If the
     * activity's window is gone, show() throws BadTokenException; it is logged and the configured
     * dialog is still returned. The transparent window background leaves only R.layout.progress
     * visible.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress);
        return dialog;
    }
    /**
     * Clears the login flag in Session, then starts Login with CLEAR_TASK and NEW_TASK so the
     * whole back stack is dropped and Back cannot return to a logged-in screen. The calling
     * activity is finished as well.
     */
    public static void logoutUser(Activity mContext) {
        Session session = Session.getInstance(mContext);
        session.setInt("is_login", 0);
        Intent intent = new Intent(mContext, Login.class);
        // Closing all the Activities
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        mContext.finish();
    }
    /**
     * Rewrites "yyyy-MM-dd HH:mm:ss" into "dd MMM,yyyy hh:mm aa", for example a 14:05:00 time
     * becomes 02:05 PM after the date. Month names and the AM/PM marker follow the device's
     * default locale. Any failure, including null input, returns "".
     */
    public static String convert_to_short_form_24_datetime(String finaldate) {
            String dateStr = "";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat curFomater = new SimpleDateFormat("dd MMM,yyyy hh:mm aa");
                Date dateObj = sdf.parse(finaldate);
                dateStr = curFomater.format(dateObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dateStr;
    }

    /**
     * A null activity is ignored. The dialog cannot be dismissed by Back or by an outside touch,
     * only by OK. BadTokenException, raised when the activity can no longer host windows, is
     * swallowed.
     */
    public static void open_alert_dialog(Activity mContext, String title, String message) {
        if(mContext == null){
            return;
        }
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }catch(WindowManager.BadTokenException ignored){}
    }
    /**
     * The result is a new bitmap sized to the rotated bounds, so a 90 degree turn of a 100x50
     * source gives 50x100. The final true turns on filtering for smoother edges.
     */
    public static Bitmap rotate(Bitmap src, float degree) {
        // create a matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static Bitmap flip(Bitmap src, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        // A scale of -1 on an axis mirrors it, and createBitmap shifts the result back into
        // positive coordinates. Passing both flags false gives an unmirrored copy.
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label measured against the current
     * time. If the string cannot be parsed, it is returned unchanged.
     */
    public static String timeString(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date selTime = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            long validTime = c.getTime().getTime() - selTime.getTime();
            long diffHours = validTime / (60 * 60 * 1000);
            long diffMinutes = validTime / (60 * 1000) % 60;

            long different = validTime;

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;


            // Successive division and remainder split the elapsed milliseconds into whole units.
            // For example 5,400,000 ms gives 0 days, 1 hour (3,600,000) and 1,800,000 left over,
            // which is 30 minutes.
            long days = different / daysInMilli;
            different = different % daysInMilli;

            long hours = different / hoursInMilli;
            different = different % hoursInMilli;

            long minutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long seconds = different / secondsInMilli;

            System.out.printf(
                    "%d days, %d hours, %d minutes, %d seconds%n",
                    days, hours, minutes, seconds);

            // Only the largest non-zero unit is used, so 1 hour 30 minutes reads "1 hours ago".
            // Anything a day or older shows the full formatted date instead. A timestamp in the
            // future gives negative parts and falls through to "Just now".
            if(days >= 1){
                return convert_to_short_form_24_datetime(date);
            }else if(hours >= 1){
                return hours + " hours ago";
            }else if(minutes >= 1){
                return minutes + " mins ago";
            }else{
                return "Just now";
            }
        }catch (Exception ex){
            return date;
        }
    }

    /**
     * Matching ignores case. Any unrecognised extension returns "0", so callers must test for that
     * rather than for null. A null extension throws NullPointerException at the first comparison.
     * Some extensions share one type: doc and docx both map to application/msword, and jpg, jpeg
     * and png all map to image/jpeg.
     */
    public static String getCuztomeMIMEType(String extension) {
        String returnText = "0";
        if (extension.equalsIgnoreCase("odp")) {
            returnText = "application/vnd.oasis.opendocument.presentation";
        }else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            returnText = "application/msword";
        } else if (extension.equalsIgnoreCase("pdf")) {
            returnText = "application/pdf";
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            returnText = "application/vnd.ms-powerpoint";
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            returnText = "application/vnd.ms-excel";
        } else if (extension.equalsIgnoreCase("zip") || extension.equalsIgnoreCase("rar")) {
            // zip and rar share this branch, so the type is chosen again inside it.
            returnText = extension.equalsIgnoreCase("zip") ? "application/zip" : "application/x-rar-compressed";
        } else if (extension.equalsIgnoreCase("rtf")) {
            returnText = "application/rtf";
        } else if (extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("mp3")) {
            returnText = "audio/x-wav";
        } else if (extension.equalsIgnoreCase("gif")) {
            returnText = "image/gif";
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("png")) {
            returnText = "image/jpeg";
        } else if (extension.equalsIgnoreCase("txt")) {
            returnText = "text/plain";
        } else if (extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mpg")
                || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("mpe")
                || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("avi")) {
            returnText = "video/*";
        }
        return returnText;
    }
    /**
     * Returns true only when the parsed deadline is strictly earlier than now. The values null,
     * "", "-1" and "0" mean no deadline and give false, as does an unparsable string. The log line
     * runs before the null check; concatenating with "" prints null as "null" without throwing.
     */
    public static boolean checkDeadLine(String deadLineTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.d("deadlineTime", deadLineTime + "");
        if(deadLineTime == null || deadLineTime.equalsIgnoreCase("-1")|| deadLineTime.equalsIgnoreCase("") || deadLineTime.equalsIgnoreCase("0")){
            return false;
        }else {
            try {
                Date date1 = sdf.parse(deadLineTime);
                Date date2 = new Date();
                if (date1.before(date2)) {
                    Log.d("deadlineBefore", deadLineTime + " is before " +  date2);
                    return true;
                }else{
                    return false;
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
                return false;
            }
        }
    }
    /**
     * Converts "yyyy-MM-dd" to "MMM ,yyyy" and returns the input when parsing fails.
     * SimpleDateFormat.parse reads only a leading match, so a "yyyy-MM-dd HH:mm:ss" string also
     * parses and its time part is ignored. Only ParseException is caught, so null input throws.
     */
    public static String convert_date_short_form_month_year(String finaldate) {
        SimpleDateFormat curFomater = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat curFomaterMainF = new SimpleDateFormat("MMM ,yyyy");
        String dateStr = finaldate;
        try {
            Date dateObj = curFomater.parse(finaldate);
            dateStr = curFomaterMainF.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
            dateStr = finaldate;
        }
        return dateStr;
    }
    /**
     * Same parsing as the month-year variant, but the output is day and short month with a
     * trailing space, for example "05 Mar ".
     */
    public static String convert_date_short_form_date_month(String finaldate) {
        SimpleDateFormat curFomater = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat curFomaterMainF = new SimpleDateFormat("dd MMM ");
        String dateStr = finaldate;
        try {
            Date dateObj = curFomater.parse(finaldate);
            dateStr = curFomaterMainF.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
            dateStr = finaldate;
        }
        return dateStr;
    }

    /**
     * Keeps only the 12-hour time of a "yyyy-MM-dd HH:mm:ss" value, so 14:05:00 gives "02:05 PM"
     * in an English locale. Any failure returns the input.
     */
    public static String convert_date_short_time(String finaldate) {
        String dateStr = finaldate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat curFomater = new SimpleDateFormat("hh:mm aa");
            Date dateObj = sdf.parse(finaldate);
            dateStr = curFomater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            dateStr = finaldate;
        }

        return dateStr;
    }

    /**
     * Keeps only the date part, as "dd, MMM yyyy". Any failure returns the input.
     */
    public static String convert_date_short_form_date(String finaldate) {
        String dateStr = finaldate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat curFomater = new SimpleDateFormat("dd, MMM yyyy");
            Date dateObj = sdf.parse(finaldate);
            dateStr = curFomater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            dateStr = finaldate;
        }
        return dateStr;
    }

    /**
     * Reverse of the 12-hour format: "02:05 PM" gives "14:05". Parsing the AM/PM marker depends on
     * the default locale. Failure returns "0".
     */
    public static String convert_to_24_form_short_date(String finaldate) {
        String dateStr = "0";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
            SimpleDateFormat curFomater = new SimpleDateFormat("HH:mm");
            Date dateObj = sdf.parse(finaldate);
            dateStr = curFomater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    public static String convert_date_yyyy_MM_dd(String finaldate) {
        SimpleDateFormat curFomater = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat curFomaterMainF = new SimpleDateFormat("dd-MM-yyyy");
        String dateStr = finaldate;
        try {
            // The all-zero date is handled before parsing because SimpleDateFormat is lenient by
            // default and would roll month 0 and day 0 back into a real earlier date.
            if(finaldate.equalsIgnoreCase("0000-00-00")){
                return "";
            }
            Date dateObj = curFomater.parse(finaldate);
            dateStr = curFomaterMainF.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    /**
     * Slash-separated version of the conversion above: "yyyy/MM/dd" becomes "dd/MM/yyyy". On a
     * parse error the input is returned.
     */
    public static String convert_date_yyyy_MM_dd_hy(String finaldate) {
        SimpleDateFormat curFomater = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat curFomaterMainF = new SimpleDateFormat("dd/MM/yyyy");
        String dateStr = finaldate;
        try {
            Date dateObj = curFomater.parse(finaldate);
            dateStr = curFomaterMainF.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
            dateStr = finaldate;
        }
        return dateStr;
    }
    /**
     * Time-only conversion: "14:05:00" gives "02:05 PM". Failure returns "".
     */
    public static String convert_to_short_form_24_date(String finaldate) {
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat curFomater = new SimpleDateFormat("hh:mm aa");
            Date dateObj = sdf.parse(finaldate);
            dateStr = curFomater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }


    /**
     * Returns one of three things: the absolute path of the copy, "-2" when an allow-list is given
     * and the extension resolved from the Uri's MIME type is not in it, or null when opening or
     * copying fails. A null list accepts every type. An unknown MIME type yields a null extension,
     * which no list contains.
     */
    public static String copyImageToAppFolderAppSpecific(
            Uri uri, Context context, String folderName, List<String> allowExtList) {
        String pathSaved = null;
        try {
            String mimeType = context.getContentResolver().getType(uri);
            Log.d("NameFileUri", "mimeType " + mimeType);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if(allowExtList != null && !allowExtList.contains(ext)){
                return "-2";
            }
            Log.d("NameFileUri", "Ext " + ext);
            // Try-with-resources closes the descriptor, the input stream and the output stream
            // even when the copy fails partway.
            try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);
                 FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                File savedFile = createImageFile(context, ext, folderName);
                try (FileOutputStream outputStream = new FileOutputStream(savedFile)) {
                    IOUtils.copyStream(inputStream, outputStream);
                }
                pathSaved = savedFile.getAbsolutePath();
            }
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return pathSaved;
    }

    /**
     * Creates the file in the app-specific external directory for folderName, making the directory
     * if needed.
     */
    public static File createImageFile(Context context, String ext, String folderName) throws IOException {
        File folder = context.getExternalFilesDir(folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "file_" + timeStamp + "_";
        // createTempFile inserts extra characters between the prefix and the suffix, so two calls
        // in the same second still get distinct names.
        File image = File.createTempFile(imageFileName, "." + ext, folder);
        String currentPhotoPath = image.getAbsolutePath();
        Log.d("hrmsFileAtt", "Created: " + currentPhotoPath);
        return image;
    }
    /**
     * Shown after permissions were denied with "Don't ask again", when the app can no longer
     * request them itself. SETTINGS opens this app's details page through a "package:" Uri, and NO
     * only closes the dialog. Any exception while building or showing the dialog is ignored.
     */
    public static void openApplicationSettingsPage(Context context){
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("You have denied required permissions");
            alertDialogBuilder
                    .setCancelable(false)
                    .setMessage("You have denied required permissions with Don't ask again. Please grant required permissions")
                    .setPositiveButton("SETTINGS",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("NO",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }catch(Exception ignored){

        }
    }
}
