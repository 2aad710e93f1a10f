/*
 * Runs one POST request off the main thread through ServiceHandler, then hands the result and the
 * caller's request code back to ApiCallInterface on the UI thread. A blocking progress dialog is
 * shown before the request unless loading is turned off. For assessment submissions, the files set
 * through setImagesPojos are encoded into one string and added to the request pairs first. Set the
 * images and the loader flag before execute; the callback gets the response body, "TimeOut" or
 * "Error".
 */
package com.garvavel.elearning.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.garvavel.elearning.uipckg.ui.announcements.model.ImagePoJo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AsyncCalls extends AsyncTask<String, String, String>{

	/**
	 * A new handler is created in onPreExecute for each run.
	 */
	ServiceHandler serviceHandler;
	List<NameValuePair> to;
	String api;
	ApiCallInterface apiCallInterface;
	boolean isLoader;
	ProgressDialog progressDialog;
	Activity activity;
	/**
	 * Passed back to the callback unchanged, so one listener can tell its requests apart.
	 */
	int code;



	ArrayList<ImagePoJo> imagePoJos;

	public void setImagesPojos(ArrayList<ImagePoJo> imagePoJos) {
		this.imagePoJos = imagePoJos;
	}

	public AsyncCalls(List<NameValuePair> to, String api, Activity activity
                      ,ApiCallInterface apiCallInterface, int code, boolean loader)
	{
		this.to = to;
		this.api = api;
		this.code = code;
		this.apiCallInterface = apiCallInterface;
		this.activity = activity;
		isLoader = loader;
	}

	/**
	 * Same as the other constructor, with the loader turned on.
	 */
	public AsyncCalls(List<NameValuePair> to, String api, Activity activity
			,ApiCallInterface apiCallInterface, int code)
	{

		this.to = to;
		this.api = api;
		this.code = code;
		this.apiCallInterface = apiCallInterface;
		this.activity = activity;
		isLoader = true;

	}

	public void setisLoader(boolean isLoader)
	{
		this.isLoader = isLoader;
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		serviceHandler = new ServiceHandler();
		Log.d("AnnouncementsVideo", "Loader "+isLoader);
		// Shows the dialog only when the loader flag is set and no dialog exists yet.
		if(progressDialog == null && isLoader)
		{
			progressDialog = ServiceHandler.createProgressDialog(activity);
			progressDialog.show();
			// The dialog can't be dismissed by the user; it stays until onPostExecute or
			// dismissDialog closes it.
			progressDialog.setCancelable(false);
		}


	}

	@Override
	protected String doInBackground(String... params) {

		// Only assessment submissions add "att_data": the encoded attachments, or "0" when no
		// images were set. This adds to the caller's list. An attachment that fails to encode
		// stops the submission as "Error".
		if (code==ResponseCodes.SUBMIT_ASSESSMENT)
		{
			String base64_pdf = null;
			if(imagePoJos!=null)
			{
				// A null result means an attachment failed. An empty result means none of the
				// listed files existed, so "0" is sent in its place.
				base64_pdf = getBase64_json();
				if (base64_pdf == null) return "Error";
				to.add(new BasicNameValuePair("att_data",base64_pdf.isEmpty() ? "0" : base64_pdf));
			}else{
				to.add(new BasicNameValuePair("att_data","0"));
			}

		}

		String json_string = serviceHandler.Postdata_old(api, to,activity);
		Log.d("datatores", "input "+to.toString());
		Log.d("datatores", ",,"+json_string);
		if(json_string.equalsIgnoreCase("TimeOut"))
		{
			return "TimeOut";
		}
		// An empty response is reported to the callback as "Error".
		if(json_string != null && !json_string.equalsIgnoreCase(""))
		{
			return json_string;
		}
		return "Error";
	}
	@Override
	protected void onPostExecute(String output)
	{
		super.onPostExecute(output);

		// The dialog is closed before the callback runs, so the callback may show its own UI.
		if(progressDialog!=null && progressDialog.isShowing())
		{

			progressDialog.dismiss();
		}
		apiCallInterface.OnTaskComplete(output, code);

	}

	/**
	 * Lets the caller close the loader before the task finishes.
	 */
	public void dismissDialog()
	{
		if(progressDialog!=null && progressDialog.isShowing())
		{

			progressDialog.dismiss();
		}
	}

	// Builds a comma-separated list of "base64_#split#_ext_#split#_questionId" entries
	private String getBase64_json() {

		StringBuilder json = new StringBuilder();

		for(int i=0; i<imagePoJos.size();i++)
		{
			try{

				/* Check for file in array*/
				File file = new File(imagePoJos.get(i).getPath());
				// Paths that don't exist on disk are skipped without error.
				if(file.exists())
				{

					// Takes the text after the last dot, so "scan.PNG" gives "PNG", which the
					// case-insensitive check below accepts.
					String ext = imagePoJos.get(i).getPath().substring(imagePoJos.get(i).getPath().lastIndexOf(".") + 1);
					Log.d("SubmitStockTallyLog","ext "+ext+" ");
					if(ext.equalsIgnoreCase("jpeg")|| ext.equalsIgnoreCase("png")|| ext.equalsIgnoreCase("jpg"))
					{

						// Size in whole kilobytes. A 1,500,000-byte file gives 1464, which is over
						// 1000, so it decodes at half width and height and compresses at quality
						// 50.
						long size = file.length() / 1024;

						BitmapFactory.Options options = new BitmapFactory.Options();

						if(size > 1000)
						{
							options.inSampleSize = 2;

						}else{
							options.inSampleSize = 1;
						}

						Bitmap bitmap = BitmapFactory.decodeFile(imagePoJos.get(i).getPath(),options);


						ByteArrayOutputStream stream = new ByteArrayOutputStream();

						// A PNG stays a PNG, as its extension says.
						Bitmap.CompressFormat format = ext.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
						if(size > 1000)
						{
							bitmap.compress(format, 50, stream);
						}
						else{
							bitmap.compress(format, 100, stream);
						}
						byte[] byte_arr = stream.toByteArray();

						// Base64.DEFAULT puts line breaks into the encoded text.
						String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);

						// A comma goes only between entries, never before the first.
						if(json.length()>0)
							json.append(",");

						Log.d("SubmitStockTallyLog",ext+" file "+imagePoJos.get(i).getQuestion_id());
						json.append(image_str+"_#split#_"+ext+"_#split#_"+imagePoJos.get(i).getQuestion_id());
					}else{
						// Files that are not images are sent as raw bytes. "-1" marks a failure,
						// which stops the submission.
						String base64pdf = getBase64_pdf(imagePoJos.get(i).getPath(),ext,imagePoJos.get(i).getQuestion_id());
						if(!base64pdf.equalsIgnoreCase("-1"))
						{
							if(json.length()>0) {
								json.append(",");
							}
							json.append(base64pdf);
						}else{
							return null;
						}
					}

				}

			} catch (Exception e) {

				// A file that fails to encode, including on OutOfMemoryError, gives null.
				e.printStackTrace();
				return null;
			}
			catch (OutOfMemoryError o){
				return null;
			}
		}

		// Returns an empty string when no listed file existed.
		return json.toString();
	}

	/**
	 * Builds one entry in the same "data_#split#_ext_#split#_questionId" form as the image branch.
	 * Any exception while reading or encoding gives "-1".
	 */
	private String getBase64_pdf(String path, String ext, int question_id) {

		try{

			JSONObject object = new JSONObject();
			String pdf =  Base64.encodeToString(loadFileAsBytesArray(path), Base64.DEFAULT);


			object.put("ext", ext);
			object.put("file_path", pdf);
			Log.d("SubmitStockTallyLog","video "+ext);
			return pdf+"_#split#_"+ext+"_#split#_"+question_id;

		}catch (Exception e){
			e.printStackTrace();
			return "-1";
		}

	}


	/**
	 * Sizes the buffer from file.length(), cast to int, then reads the file into it.
	 */
	public static byte[] loadFileAsBytesArray(String fileName) throws Exception {

		File file = new File(fileName);
		int length = (int) file.length();

		BufferedInputStream reader = new BufferedInputStream(new FileInputStream(file));
		byte[] bytes = new byte[length];
		reader.read(bytes, 0, length);
		reader.close();
		return bytes;

	}
}
