/*
 * Shows each attachment as one page of a swipeable pager. Paths ending in jpeg, png or jpg (any
 * case) are loaded into an image view with Glide. Any other path shows its file name with a type
 * icon and an open link that starts a viewer app. instantiateItem inflates a page, attaches it to
 * the container and returns that same view as the page key, which isViewFromObject and destroyItem
 * then receive. Saving state returns nothing and restoring does nothing, so the pager keeps no
 * adapter state across recreation.
 */
package com.garvavel.elearning.uipckg.ui.announcements.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garvavel.elearning.R;
import com.garvavel.elearning.utils.Helperfunctions;

import java.io.File;
import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter implements View.OnTouchListener {


    /**
     * Holds the caller's list by reference; getCount reads its size on each call, so the list must
     * not be null when the pager is bound.
     */
    private ArrayList<ImagePoJo> IMAGES;
    private LayoutInflater inflater;
    /**
     * Kept as an Activity rather than a plain Context because the open handler calls
     * startActivityForResult, which only an Activity has.
     */
    private Activity context;
    private static final float MIN_ZOOM = 1.f;
    private static final float MAX_ZOOM = 1.f;

    boolean isFirstTouch;

    public SlidingImage_Adapter(Activity context, ArrayList<ImagePoJo> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
        isFirstTouch =true;


    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast requires that this listener is only attached to ImageViews; returning false
        // leaves the event unconsumed so the view's own handlers still get it.
        final ImageView imageView = (ImageView)view;

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return false;
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.sliding_layout, view, false);
        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        final TextView txtFilesDocs=(TextView)imageLayout.findViewById(R.id.txt_files_docs);
        final TextView openTxtFiles=(TextView)imageLayout.findViewById(R.id.open_txt_files);
        Log.d("onImage", "Path " + IMAGES.get(position).getPath());
        // The extension is the text after the last dot, so "dir/photo.JPG" gives "JPG" and matches
        // case-insensitively. With no dot, lastIndexOf returns -1 and +1 gives 0, so the whole
        // path becomes the extension and the page takes the document branch.
        final String extension = IMAGES.get(position).getPath().substring(IMAGES.get(position).getPath().lastIndexOf(".")+1);
        if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg")) {
            // Glide loads the path asynchronously and shows the warning drawable if the load
            // fails.
            Glide.with(context).load(IMAGES.get(position).getPath())
                    .error(context.getResources().getDrawable(R.drawable.warning))
                    .into(imageView);
            txtFilesDocs.setVisibility(View.GONE);
            openTxtFiles.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            txtFilesDocs.setVisibility(View.VISIBLE);
            openTxtFiles.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // The name is the text after the last slash, e.g. "/sdcard/x/report.pdf" gives
            // "report.pdf"; a path with no slash is used whole.
            final String fileName=IMAGES.get(position).getPath().substring(IMAGES.get(position).getPath().lastIndexOf("/") + 1);
            txtFilesDocs.setText(fileName);

            // Only exact extensions get a specific icon, so "docx" or "pptx" fall through to the
            // default d_division icon.
            if (extension.equalsIgnoreCase("pdf")) {
                txtFilesDocs.setCompoundDrawablesWithIntrinsicBounds( R.drawable.pdf, 0, 0, 0);
            } else if (extension.equalsIgnoreCase("xls")) {
                txtFilesDocs.setCompoundDrawablesWithIntrinsicBounds( R.drawable.xls, 0, 0, 0);

            } else if (extension.equalsIgnoreCase("txt")) {
                txtFilesDocs.setCompoundDrawablesWithIntrinsicBounds( R.drawable.txt, 0, 0, 0);
            } else if (extension.equalsIgnoreCase("doc")) {
                txtFilesDocs.setCompoundDrawablesWithIntrinsicBounds( R.drawable.doc, 0, 0, 0);
            }else if (extension.equalsIgnoreCase("ppt")) {
                txtFilesDocs.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ppt, 0, 0, 0);
            }else if (extension.equalsIgnoreCase("csv")) {
                txtFilesDocs.setCompoundDrawablesWithIntrinsicBounds( R.drawable.csv, 0, 0, 0);
            }

            else {
                txtFilesDocs.setCompoundDrawablesWithIntrinsicBounds( R.drawable.d_division, 0, 0, 0);
            }

            // The File is built when the page is bound, but whether it exists is checked only when
            // the link is tapped.
            final File file = new File(IMAGES.get(position).getPath());
            openTxtFiles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(file.exists()) {
                        try {
                            // The extension is taken again from the file name, e.g. "a.b.pdf"
                            // splits to ["a","b","pdf"] and gives "pdf"; a name without a dot
                            // yields the whole name.
                            String[] filenames = fileName.split("\\.");
                            String fileExtension = filenames[filenames.length - 1];
                            // The platform map returns null for extensions it does not know, which
                            // sends control to the helper lookup below.
                            String mime_type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);

                            // Without this read grant, the receiving app could not open the
                            // content URI made by FileProvider.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (mime_type != null) {
                                Log.d("isMIMAvailable", "yes");
                                // Above API 23 a content URI from FileProvider is used, with the
                                // authority package name plus ".fileprovider"; on API 24 and
                                // later, passing a file URI to another app throws
                                // FileUriExposedException.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    Uri picUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
                                    intent.setDataAndType(picUri, mime_type);
                                    Log.d("pathfilecheckExisit", "if" + picUri);
                                } else {
                                    intent.setDataAndType(Uri.fromFile(file), mime_type);
                                    Log.d("pathfilecheckExisit", "else" + Uri.fromFile(file));
                                }

                                // Request code 10 returns the viewer's result to the hosting
                                // activity's onActivityResult.
                                context.startActivityForResult(intent, 10);

                            } else {
                                Log.d("isMIMAvailable", "no");
                                String customeMIMEType = Helperfunctions.getCuztomeMIMEType(fileExtension);
                                // "0" from the helper means no type is known for this extension.
                                if (customeMIMEType.equalsIgnoreCase("0")) {
                                    Helperfunctions.open_alert_dialog(context, "Open file!", "Unable to find application to perform this action.");
                                } else {
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                        intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file), customeMIMEType);
                                    } else {
                                        intent.setDataAndType(Uri.fromFile(file), customeMIMEType);
                                    }
                                    context.startActivityForResult(intent, 10);
                                }
                            }

                        } catch (ActivityNotFoundException e1) {
                            // Raised when no installed app handles the type; any other exception,
                            // such as FileProvider rejecting a path outside its configured roots,
                            // is only printed.
                            Helperfunctions.open_alert_dialog(context, "Open file", "Unable to find application to perform this action.");
                        } catch (Exception b) {
                            b.printStackTrace();
                        }
                    }else{
                    // A path with no local file is parsed as a URI, for example a remote link;
                    // resolveActivity is checked first so startActivity is only called when some
                    // app can handle it.
                    Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(IMAGES.get(position).getPath()));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        } else {
                            Log.d("SlidingImage_AdapterLog", "No Intent available to handle action");
                            Helperfunctions.open_alert_dialog(context, "Open file", "Unable to find application to perform this action.");
                        }
                    }
                }
            });
        }
        // The inflated page is attached to the pager container before it is returned as the key
        // for this position.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by the view identity returned from instantiateItem.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across activity recreation.
        return null;
    }

}
