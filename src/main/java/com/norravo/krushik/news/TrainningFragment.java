/*
 * Shows a list of trainings fetched through the app's API client and lets the user share one as
 * text. onCreateView builds the client and calls loadTraining, whose RxJava request runs on an I/O
 * thread and hands the response to showTraining on the main thread, while errors go to logError.
 * showTraining sets an entry animation, an adapter over the first group in the response, and a tap
 * listener that wires the tapped row's share icon to shareNews. The subscription kept in
 * trainingRequest is disposed in onDestroyView, so a late response is not delivered after the view
 * is gone.
 */
package com.norravo.krushik.news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.trainning.ResponseTrainning;
import com.norravo.krushik.handler.YojanaData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrainningFragment extends Fragment {
    TextView dateView;
    ImageView shareButton;
    TextView newsView;
    String dateText;
    String newsText;
    String shareText;
    private ArrayList<Object> cache = new ArrayList<>();
    String logTag = null;
    List<YojanaData> items = new ArrayList<>();
    RecyclerView recyclerView;
    TrainingListAdapter adapter;
    Sharedpreferances prefs;
    KrushikApi api;
    /**
     * Held so that onDestroyView can dispose it; each call to loadTraining overwrites it.
     */
    private Disposable trainingRequest;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.content_training, container, false);
        FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.fab1);


        prefs = new Sharedpreferances(getActivity());
        api = RetrofitClient.getClient(getActivity()).create(KrushikApi.class);

        recyclerView = (RecyclerView) v.findViewById(R.id.rv_newsContent);

        // Called after api and recyclerView are set, because the request uses api and its result
        // fills recyclerView.
        loadTraining();


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only checks connectivity and shows a message when offline; it does
                // not reload the list.
                if(!isConnected()){
                    Toast.makeText(getActivity(), "You not connected to internet. Please activate internet and try again.", Toast.LENGTH_LONG).show();
                }
            }
        });
        return v;
    }
    public void loadTraining() {
        trainingRequest = api.getTrainings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(trainning -> showTraining(trainning), e -> logError(e));
    }

    private void showTraining(ResponseTrainning trainning) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        LayoutAnimationController layoutAnimationController =
                new LayoutAnimationController(animationSet, 0.5f);

        recyclerView.setLayoutAnimation(layoutAnimationController);


        // Only the first group's trainings are shown. An empty group list throws
        // IndexOutOfBoundsException inside the success callback, which RxJava passes on to
        // logError, leaving the list empty.
        adapter = new TrainingListAdapter(getActivity(), trainning.getTrainning().get(0).getTrainning());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        // A listener is added on each call of showTraining, so a second result would add a second
        // one and each tap would be handled twice.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Tapping a row attaches the share listener to that row's icon and points
                        // dateView and newsView at that row; sharing happens when that icon is
                        // clicked.
                        shareButton = (ImageView) view.findViewById(R.id.imv_share);
                        dateView = (TextView) view.findViewById(R.id.tv_newsDate);
                        newsView = (TextView) view.findViewById(R.id.tv_newData);


                        shareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                newsText = newsView.getText().toString();
                                dateText = dateView.getText().toString();
                                // The text is the name line, the description line, then the store
                                // link; a name Soil care with description Free camp gives Soil
                                // care, a newline, Free camp, a newline, and the link.
                                shareText = dateText.toString() + "\n" + newsText + "" + "\n" + "https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";


                                shareNews();
                            }
                        });

                    }
                })
        );


    }
    @Override
    public void onDestroyView() {
        // Disposing cancels a pending request, so showTraining does not touch a view that is being
        // destroyed.
        if (trainingRequest != null) {
            trainingRequest.dispose();
        }
        super.onDestroyView();
    }
    /**
     * Failures are only logged, and the user sees an empty list.
     */
    private void logError(Throwable e){
        Log.d("Robin", e.toString());
    }
    private boolean isConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True whenever any active network is reported, connected or not.
        return activeNetworkInfo != null;
    }
    public void shareNews(){
        // Sends plain text through a chooser. shareText must be set first, which the share icon's
        // listener does just before it calls this.
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT,shareText);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

}
