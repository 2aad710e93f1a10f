/*
 * Shows the organisation's announcements as a list and opens a live session when one is tapped. On
 * view creation it builds a request from the stored session, asks the activity-scoped
 * AnnoViewModel to fetch, and observes the returned LiveData. A shimmer placeholder covers the
 * wait, then either the recycler or an empty-state view is shown, and row taps come back through
 * onAnnoClick.
 */
package com.garvavel.elearning.uipckg.ui.announcements;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvavel.elearning.R;
import com.garvavel.elearning.databinding.AnnouncementListLayoutBinding;
import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.announcements.model.FetchAnoPoJo;
import com.garvavel.elearning.utils.Helperfunctions;

import java.io.File;
import java.util.List;

public class AnnouncementList extends Fragment implements AnnouncmentClickListner {
   AnnouncementListLayoutBinding announcementListLayoutBinding;
    private static final String TAG = "AnnouncementListLog";
    AnnoViewModel annoViewModel;
    Messenger mService = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity)getActivity()).updateStatusBarColor("#7FFFFFFF");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so the view model outlives this fragment's view, yet a new fetch
        // still runs on every onCreateView.
        annoViewModel=ViewModelProviders.of(getActivity()).get(AnnoViewModel.class);
        announcementListLayoutBinding= DataBindingUtil.inflate(inflater,R.layout.announcement_list_layout,container,false);
        View root=announcementListLayoutBinding.getRoot();

        announcementListLayoutBinding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        // Only the database name varies between requests; it is read from the stored session under
        // org_db.
        FetchAnoPoJo fetchAnoPoJo=new FetchAnoPoJo();
        fetchAnoPoJo.setDbname(Session.getInstance(getActivity()).get("org_db"));
        fetchAnoPoJo.setKey("YOUR_API_KEY");
        fetchAnoPoJo.setId("0");
        fetchAnoPoJo.setSearch("");

        // The fetch has to come before getAnnoList, because it replaces the LiveData the observer
        // below attaches to.
        annoViewModel.getAnnoListServer(fetchAnoPoJo);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a late response never reaches a stale binding.
        annoViewModel.getAnnoList().observe(getViewLifecycleOwner(), announcementPoJo ->
        {
            announcementListLayoutBinding.shimmerFrameLayout.setVisibility(View.GONE);
            // Null arrives both on network failure and on an error status, since the repository
            // passes response.body() straight through.
            if (announcementPoJo!=null)
            {
                List<Result>  listAnno=announcementPoJo.getResults();
                if (listAnno.size()>0)
                {
                    setRecView(listAnno);
                    announcementListLayoutBinding.cloudNothing.setVisibility(View.GONE);
                }

                else {
                    announcementListLayoutBinding.shimmerFrameLayout.setVisibility(View.GONE);
                    announcementListLayoutBinding.cloudNothing.setVisibility(View.VISIBLE);
                }
            }
            else
            {

                announcementListLayoutBinding.cloudNothing.setVisibility(View.VISIBLE);

            }



        });
        return root;
    }

    private void setRecView(List<Result> listAnno) {
        announcementListLayoutBinding.annoRec.setVisibility(View.VISIBLE);
        // A new adapter is built for each delivered result, replacing any earlier one.
        AnnoAdapter annoAdapter=new AnnoAdapter(listAnno,this::onAnnoClick);
        announcementListLayoutBinding.annoRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        announcementListLayoutBinding.annoRec.setAdapter(annoAdapter);

    }

    @Override
    public void onAnnoClick(Result result) {
        // Only rows with a non-empty liveid open the video screen; a null or empty liveid shows
        // the session-not-available dialog.
        if (result.getLiveid()!=null && !result.getLiveid().equalsIgnoreCase(""))
        {
            Log.d("liveId","liveId "+result.getLiveid());
            Intent intent=new Intent(this.requireActivity(), AnnouncementsVideo.class);
            intent.putExtra("liveId",result.getLiveid());
            // The id must be a decimal integer string: "12" is sent as 12, while a non-numeric id
            // throws NumberFormatException before the activity starts.
            intent.putExtra("announcement_id",Integer.parseInt(result.getId()));
            startActivity(intent);

        } else
        {
            Helperfunctions.open_alert_dialog(requireActivity(),"",getString(R.string.session_not_available));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation runs only while the fragment is resumed and is stopped in onPause;
        // visibility is set separately by the fetch result.
        announcementListLayoutBinding.shimmerFrameLayout.startShimmerAnimation();
    }


    @Override
    public void onPause() {
        if(announcementListLayoutBinding.shimmerFrameLayout!=null){
            announcementListLayoutBinding.shimmerFrameLayout.stopShimmerAnimation();
        }
        super.onPause();
    }
    private void openScreenshot() {
        String path="/storage/emulated/0/Android/data/com.garvavel.elearning/files/Elearning/Screenshots/Elearning_21306174607_7360255413393173412.jpg";
        File imageFile = new File(path);


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){


            Uri imageUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".fileprovider", imageFile);
            intent.setDataAndType(imageUri, "image/*");
        } else {

            intent.setDataAndType(Uri.fromFile(imageFile), "image/*");

        }
        startActivity(intent);


    }
}
