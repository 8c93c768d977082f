/*
 * Shows one tab of the local library in a grid. Tab 1 lists songs and tabs 2 to 4 list album,
 * artist or folder sets, each behind a native ad row joined through a ConcatAdapter. The tab
 * number is stored by newInstance, read in onCreate, and drives initView, which builds the adapter
 * and loads data asynchronously through RxTasks. Three listeners tie the grid to shared managers:
 * play source changes redraw song rows, database edits and deletions patch the lists in place, and
 * a loaded small native ad reveals the ad row. All three live from onCreateView to onDestroyView.
 */
package music.tzh.zzyy.weezer.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.ad.NativeSmallAdAdapter;
import music.tzh.zzyy.weezer.bean.LocalMusicSet;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.FragmentTempBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.rx.RxTasks;

public class VerifyContentFragment extends Fragment {

    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private FragmentTempBinding binding;

    /**
     * Created once per fragment instance and reused whenever initView rebuilds the grid, so it is
     * always the first child of the ConcatAdapter and the ad row sits above the list.
     */
    private NativeSmallAdAdapter nativeAdAdapter;
    private ConcatAdapter concatAdapter;

    /**
     * Only one of these two is built for a given tab: musicAdapter for tab 1,
     * verifyMusicSetAdapter for tabs 2 to 4, which is why every listener checks each for null.
     */
    private VerifyMusicAdapter musicAdapter;
    private VerifyMusicSetAdapter verifyMusicSetAdapter;
    /**
     * Defaults to 1 (songs) when no arguments are given; 2, 3 and 4 pick album, artist and folder
     * sets, and any other value matches no case in initView, leaving the grid without an adapter.
     */
    private int index = 1;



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
            // The redraw is posted on the root view to run one second later, not inside the player
            // callback.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(musicAdapter != null){
                        musicAdapter.notifyDatasetChanged();
                    }
                }
            },1000);
        }

        @Override
        public void onPlayListChange() {

        }
    };


    private DbDataChangeListener dbDataChangeListener = new DbDataChangeListener(){
        // When a song is edited, its new title is copied onto held songs with the same id; equals
        // is called on the incoming id, so it must be non-null.
        @Override
        public void onDataChanged(MusicData musicData) {
            DbDataChangeListener.super.onDataChanged(musicData);

            if(musicAdapter != null && musicData instanceof MusicData){
                for (MusicData temp : musicAdapter.getList()){
                    if((musicData.getId()).equals(temp.getId())){
                        temp.setTitle(musicData.getTitle());
                        musicAdapter.notifyItemChanged(musicAdapter.getList().indexOf(temp));
                        break;
                    }
                }
            }

            // In set tabs the title is changed in place on the first matching song across all
            // sets, and the method returns at once.
            if(verifyMusicSetAdapter != null && musicData instanceof MusicData){
                for (LocalMusicSet localMusicSet : verifyMusicSetAdapter.getList()){
                    for(MusicData temp: localMusicSet.getMusicDataList()){
                        if(musicData.getId().equals(temp.getId())){
                            temp.setTitle(musicData.getTitle());
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void onDataDeleted(Object object) {
            DbDataChangeListener.super.onDataDeleted(object);
            if(musicAdapter != null && object instanceof MusicData){
                for (MusicData temp : musicAdapter.getList()){
                    if(((MusicData) object).getId().equals(temp.getId())){
                        musicAdapter.remove(musicAdapter.getList().indexOf(temp));
                        break;
                    }
                }
            }

            if(verifyMusicSetAdapter != null && object instanceof MusicData){
                // only the first set that holds the deleted song is updated
                setLoop:
                for (LocalMusicSet localMusicSet : verifyMusicSetAdapter.getList()){
                    for(MusicData temp: localMusicSet.getMusicDataList()){
                        if(((MusicData) object).getId().equals(temp.getId())){
                            localMusicSet.getMusicDataList().remove(localMusicSet.getMusicDataList().indexOf(temp));

                            // The caption is rebuilt from the new song count; an album of 3 songs
                            // that loses one is formatted with music_num_str and 2, and only that
                            // set's row is redrawn.
                            localMusicSet.setDescription(MainApplication.getContext().getString(
                                    R.string.music_num_str,
                                    localMusicSet.getMusicDataList() == null ? 0: localMusicSet.getMusicDataList().size()) );

                            verifyMusicSetAdapter.notifyItemChanged(verifyMusicSetAdapter.getList().indexOf(localMusicSet));
                            break setLoop;
                        }
                    }
                }

                // If any set is left with no songs the whole tab is rebuilt and reloaded; the loop
                // keeps walking the old list, so initView runs once for each empty set found.
                for (LocalMusicSet localMusicSet : verifyMusicSetAdapter.getList()){
                    if(localMusicSet.getMusicDataList().size() == 0){
                        initView();
                    }
                }
            }
        }
    };


    private AdListener adListener = new AdListener(){
        @Override
        public void OnAdLoaded(Object object) {
            super.OnAdLoaded(object);
            // A loaded ad is shown in the ad row above the list.
            showNativeAd();
        }
    };



    /**
     * Builds the grid for the current tab: a fresh content adapter with its click handler, a grid
     * whose column count comes from music_grid_num_columns, and a ConcatAdapter with the ad row
     * first, then starts an asynchronous load that fills the adapter. A repeat call replaces the
     * content adapter but keeps the ad adapter.
     */
    private void initView() {

        switch (index){
            case 1:
                    musicAdapter = new VerifyMusicAdapter(getContext(),false);
                    musicAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClicked(View view, int position) {
                            // A tap plays the whole loaded song list from that position under the
                            // tab's title, shows the player bar and requests an interstitial ad.
                            PlayManager.getInstance().setPlaylistTitle(getString(R.string.tab_text_1));
                            PlayManager.getInstance().playAll(musicAdapter.getList(), position);
                            ((VerifyActivity)getActivity()).showPlayControlView();

                            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener(){});
                        }
                    });

                    if(nativeAdAdapter == null){
                        nativeAdAdapter = new NativeSmallAdAdapter(getContext());
                    }

                    binding.musicGridview.gridView.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.music_grid_num_columns)));
                    concatAdapter = new ConcatAdapter(nativeAdAdapter,musicAdapter);
                    binding.musicGridview.gridView.setAdapter(concatAdapter);

                    RxTasks rxTasks = new RxTasks();
                    // The tab number tells the loader to return songs here; a null or empty result
                    // shows the empty layout instead, and an error leaves the view unchanged.
                    rxTasks.getLocalMusics(getContext(), new RxCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            List<MusicData> list = (List<MusicData>) object;
                            if (list != null && list.size() > 0) {
                                // Reveals the ad row only if AdManager already holds a loaded ad;
                                // otherwise adListener does it once one arrives.
                                showNativeAd();
                                musicAdapter.appendList(list);
                                binding.emptyLayout.getRoot().setVisibility(View.GONE);
                            } else {
                                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    },index,null);
                break;
            case 2:
            case 3:
            case 4:

                if(index == 2){
                    verifyMusicSetAdapter = new VerifyMusicSetAdapter(getContext(), LocalMusicType.album);
                }
                if(index == 3){
                    verifyMusicSetAdapter = new VerifyMusicSetAdapter(getContext(), LocalMusicType.artist);
                }
                if(index == 4){
                    verifyMusicSetAdapter = new VerifyMusicSetAdapter(getContext(), LocalMusicType.folder);
                }

                verifyMusicSetAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClicked(View view, int position) {
                        // A tap opens VerifyContentSubFragment with the tab number and the tapped
                        // set as arguments, switched in through VerifyActivity with true and its
                        // tag.
                        Fragment fragment = new VerifyContentSubFragment();
                        Bundle args = new Bundle();
                        args.putInt(ARG_SECTION_NUMBER, index);
                        args.putParcelable(VerifyContentSubFragment.ARG_MUSIC_DATA, verifyMusicSetAdapter.get(position));
                        fragment.setArguments(args);
                        ((VerifyActivity)getActivity()).switchToFragment(fragment,true,"VerifyContentSubFragment");
                    }
                });

                if(nativeAdAdapter == null){
                    nativeAdAdapter = new NativeSmallAdAdapter(getContext());
                }

                binding.musicGridview.gridView.setLayoutManager(new GridLayoutManager(getContext(),getResources().getInteger(R.integer.music_grid_num_columns)));
                concatAdapter = new ConcatAdapter(nativeAdAdapter,verifyMusicSetAdapter);
                binding.musicGridview.gridView.setAdapter(concatAdapter);

                RxTasks rxTasks1 = new RxTasks();
                rxTasks1.getLocalMusics(getContext(), new RxCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // The same loader returns sets for these tabs, and the ad row is revealed
                        // directly, without the AdManager check used for songs.
                        List<LocalMusicSet> list = (List<LocalMusicSet>) object;
                        if (list != null && list.size() > 0) {
                            nativeAdAdapter.showNativeAd();
                            verifyMusicSetAdapter.appendList(list);
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                        } else {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },index,null);

                break;
        }
    }

    /**
     * The index goes into the arguments bundle, which the fragment framework keeps across
     * recreation, so onCreate can read it back.
     */
    public static VerifyContentFragment newInstance(int index) {
        VerifyContentFragment fragment = new VerifyContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showNativeAd() {
        if(AdManager.getInstance().getSmallNativeControl() != null && AdManager.getInstance().getSmallNativeControl().getAd() != null){
            nativeAdAdapter.showNativeAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // A new binding is inflated on every view creation, so each time the view returns,
        // initView rebuilds the adapters and reloads the data.
        binding = FragmentTempBinding.inflate(inflater, container, false);
        initView();
        View root = binding.getRoot();

        // Registration follows initView, so the adapters for this tab exist before the first
        // callback.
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
