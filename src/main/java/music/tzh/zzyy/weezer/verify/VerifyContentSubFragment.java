/*
 * Shows the songs of one album, artist or folder set, passed in as a parcelable argument, in a
 * grid behind a native ad row, and plays the whole set from a tapped song. The binding and
 * adapters are built once per fragment instance and reused when the view is recreated from the
 * back stack. Play, database and ad listeners registered in onCreateView keep the rows in step
 * with the player and with edits or deletions, and are removed in onDestroyView.
 */
package music.tzh.zzyy.weezer.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.ad.NativeSmallAdAdapter;
import music.tzh.zzyy.weezer.bean.LocalMusicSet;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.FragmentVerifySubContentBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;

public class VerifyContentSubFragment extends BaseFrag implements View.OnClickListener {

    public static final String ARG_SECTION_NUMBER = "section_number";
    public static final String ARG_MUSIC_DATA = "music_data";

    private FragmentVerifySubContentBinding binding;

    private NativeSmallAdAdapter nativeAdAdapter;

    private ConcatAdapter concatAdapter;

    private VerifyMusicAdapter adapter;

    private int index = 1;

    /**
     * The set to show must arrive in the arguments, since initView reads its title and songs
     * without a null check.
     */
    private LocalMusicSet localMusicSet;

    private AdListener adListener = new AdListener(){
        @Override
        public void OnAdLoaded(Object object) {
            super.OnAdLoaded(object);
            showNativeAd();
        }
    };

    private PlayListener playStatusListener = new PlayListener() {
        @Override
        public void onPlayStatusChange(boolean isPlaying) {

        }

        @Override
        public void onProgressUpdate(int total, long alreadyPlayed, long playDuration) {

        }

        @Override
        public void onPlayerError(boolean error) {

        }

        @Override
        public void onPlaySourceChange() {
            // Song rows are redrawn one second after a play source change, posted on the root view
            // rather than run inside the callback.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDatasetChanged();
                    }
                }
            }, 1000);
        }

        @Override
        public void onPlayListChange() {

        }
    };

    private DbDataChangeListener dbDataChangeListener = new DbDataChangeListener(){
        @Override
        public void onDataChanged(MusicData musicData) {

            if(adapter != null && musicData instanceof MusicData){
                // Indexed loops let the matched position go straight to notifyItemChanged or
                // remove; only the first song with a matching id is touched.
                for (int i = 0; i < adapter.getList().size(); i++){
                    if((musicData.getId()).equals(adapter.get(i).getId())){
                        adapter.get(i).setTitle(musicData.getTitle());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

        @Override
        public void onDataDeleted(Object object) {
            DbDataChangeListener.super.onDataDeleted(object);
            if(adapter != null && object instanceof MusicData){
                for (int i = 0; i < adapter.getList().size(); i++){
                    if(((MusicData) object).getId().equals(adapter.get(i).getId())){
                        adapter.remove(i);
                        break;
                    }
                }
            }
        }

    };


    /**
     * Wires the header back button to onClick, titles the header with the set and fills a
     * ConcatAdapter whose first child is the ad row. The songs come from the set already in
     * memory, so nothing is loaded here.
     */
    private void initView() {
        binding.headerLayout.headerBack.setOnClickListener(this);
        binding.headerLayout.headerTitle.setText(localMusicSet.getTitle());

        binding.musicGridview.gridView.setLayoutManager(new GridLayoutManager(getContext(),getResources().getInteger(R.integer.music_grid_num_columns)));

        adapter = new VerifyMusicAdapter(getContext(),false);
        if(nativeAdAdapter == null){
            nativeAdAdapter = new NativeSmallAdAdapter(getContext());
        }

        concatAdapter = new ConcatAdapter(nativeAdAdapter,adapter);
        binding.musicGridview.gridView.setAdapter(concatAdapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // The playlist title is the set's title, and the whole set is queued starting at
                // the tapped song.
                PlayManager.getInstance().setPlaylistTitle(localMusicSet.getTitle());
                PlayManager.getInstance().playAll(adapter.getList(), position);
                ((VerifyActivity)getActivity()).showPlayControlView();


                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener(){});
            }
        });

        adapter.appendList(localMusicSet.getMusicDataList());
    }

    /**
     * The ad row appears only when AdManager holds a loaded small native ad; adListener calls here
     * again after each load.
     */
    private void showNativeAd() {
        if(AdManager.getInstance().getSmallNativeControl() != null && AdManager.getInstance().getSmallNativeControl().getAd() != null){
            nativeAdAdapter.showNativeAd();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header back button is handled, and it defers to VerifyActivity's back handling.
        if (v.getId() == R.id.header_back) {
            ((VerifyActivity)getActivity()).onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
            localMusicSet = getArguments().getParcelable(ARG_MUSIC_DATA);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives onDestroyView, so a return from the back stack reuses the same view
        // and adapters instead of rebuilding them.
        if(binding == null){
            binding = FragmentVerifySubContentBinding.inflate(inflater, container, false);
            initView();
        }

        View root = binding.getRoot();

        // Registered on every view creation and removed in onDestroyView, so each registration
        // pairs with one removal.
        PlayManager.getInstance().registerPlayStatusListener(playStatusListener);
        DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);

        AdManager.getInstance().registerSmallNativeAdlistener(adListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayManager.getInstance().unregisterPlayStatusListener(playStatusListener);
        DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        AdManager.getInstance().unRegisterSmallNativeAdlistener(adListener);
    }
}
