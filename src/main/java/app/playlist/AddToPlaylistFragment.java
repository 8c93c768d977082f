/*
 * Lets the user pick a source of songs (liked, local, downloads or another saved playlist) to add
 * to the target playlist given in the fragment arguments. onCreate reads that target. onCreateView
 * binds the views and starts up to three background loads, whose results reach the page through
 * callback objects on the main thread. It then fills the list from the database with every other
 * playlist that has songs. Clicks on the three fixed rows go through PlaylistPickerClickListener
 * to openSongsFragment, which hands both the picked source and the target to
 * PlaylistSongsFragment. onDestroyView cancels pending loads and drops the view binding.
 */
package app.playlist;

import music.tzh.zzyy.weezer.R;
import app.music.CallbackResultConsumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callback.HomeItemAdapter;
import app.tasks2.ArtistRowBinding;
import base.BaseAdapter;
import base.BaseFragment;
import app.music.task.DownloadUtils;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import app.media.TaskDispatcher;
import app.music.binding.HeaderBinding;
import app.music.BackgroundTask;
import app.music.MusicListCallable;
import app.media.bundle.MediaHandler;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.ui.MainActivity;
import app.util2.AppHelpers;

public class AddToPlaylistFragment extends BaseFragment {

    /**
     * Target playlist from the arguments; onCreateView reads its id, so it must be non-null by
     * then, and openSongsFragment passes it on under the target key.
     */
    public PlaylistData playlist;
    /**
     * Set only when every required view is found in onCreateView, and reset to null in
     * onDestroyView, so code running outside the view's lifetime sees null.
     */
    public ArtistRowBinding binding;
    /**
     * Holds the load subscriptions of the current view; clear() in onDestroyView disposes them but
     * leaves the container usable for the next onCreateView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Puts the picked source under the key PlaylistSongsFragment reads as its playlist, and
     * source.playlist under the target key. The host activity must be a MainActivity, or the cast
     * before addFragment throws.
     */
    public static void openSongsFragment(AddToPlaylistFragment source, PlaylistData data) {
        PlaylistSongsFragment fragment = new PlaylistSongsFragment();
        Bundle args = new Bundle();
        args.putParcelable("PlaylistData.PlaylistData", data);
        args.putParcelable("Target.PlaylistData.PlaylistData", source.playlist);
        fragment.setArguments(args);
        ((MainActivity) source.getActivity()).addFragment(fragment, "playlist_add_songs_sub_fragment_tag");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments; a missing key
        // gives null here.
        this.playlist = (PlaylistData) requireArguments().getParcelable("PlaylistData.PlaylistData");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.getActivity().getWindow().setStatusBarColor(this.getContext().getColor(R.color.background_main));

        View root = inflater.inflate(R.layout.fragment_add_to_playlist, viewGroup, false);
        // missingId always names the view looked up last, so when any lookup below returns null,
        // control falls out of the nesting and the exception at the end names that ID; for
        // example, a layout without local_count throws with local_count's resource name.
        int missingId = R.id.header_layout;
        View headerView = AppHelpers.findViewByIdDeep(R.id.header_layout, root);
        if (headerView != null) {
            HeaderBinding header = HeaderBinding.bind(headerView);
            missingId = R.id.liked_count;
            AppCompatTextView firstText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.liked_count, root);
            if (firstText != null) {
                missingId = R.id.local_count;
                AppCompatTextView secondText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.local_count, root);
                if (secondText != null) {
                    missingId = R.id.offline_count;
                    AppCompatTextView thirdText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.offline_count, root);
                    if (thirdText != null) {
                        missingId = R.id.playlist_liked_layout;
                        LinearLayoutCompat likedRow = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.playlist_liked_layout, root);
                        if (likedRow != null) {
                            missingId = R.id.playlist_local_layout;
                            LinearLayoutCompat localRow = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.playlist_local_layout, root);
                            if (localRow != null) {
                                missingId = R.id.playlist_offline_layout;
                                LinearLayoutCompat downloadRow = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.playlist_offline_layout, root);
                                if (downloadRow != null) {
                                    missingId = R.id.playlist_recyclerview;
                                    RecyclerView songList = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.playlist_recyclerview, root);
                                    if (songList != null) {
                                        // The inflated layout's root must be a ScrollView for this
                                        // cast.
                                        ScrollView rootView = (ScrollView) root;
                                        this.binding = new ArtistRowBinding(rootView, header, firstText, secondText, thirdText,
                                                likedRow, localRow, downloadRow, songList);

                                        header.title.setText(R.string.pages_add_to_playlist_title);

                                        // When downloads are blocked, the downloads row is hidden
                                        // and its load is never started.
                                        boolean downloadBlocked = DownloadUtils.isDownloadBlockedInCountry();
                                        CompositeDisposable disposables = this.disposables;

                                        if (!downloadBlocked) {
                                            this.getContext();

                                            com.google.android.material.button.f_2 downloadCallback = new com.google.android.material.button.f_2(this,
                                                    20);
                                            BackgroundTask task = new BackgroundTask(2);
                                            // The task runs on an io thread, and observeOn moves
                                            // its result to the main thread, where the callbacks
                                            // may touch views.
                                            Single<Object> subscribed = Single.fromCallable(task).subscribeOn(Schedulers.io());

                                            Scheduler mainThread = AndroidSchedulers.mainThread();

                                            Single<Object> observed = subscribed.observeOn(mainThread);

                                            CallbackResultConsumer onSuccess = new CallbackResultConsumer(downloadCallback, 6);
                                            // The consumer built with code 6 runs only if the load
                                            // fails, and the one built with 7 runs only on
                                            // success; a Single signals one or the other.
                                            Single<Object> successChain = observed.doOnError(onSuccess::accept);

                                            CallbackResultConsumer onError = new CallbackResultConsumer(downloadCallback, 7);
                                            Single<Object> errorChain = successChain.doOnSuccess(onError::accept);
                                            MediaHandler mediaHandler = new MediaHandler(11);

                                            // Giving subscribe an error consumer as well keeps a
                                            // failed load from reaching RxJava's global error
                                            // handler; the Disposable goes into disposables so
                                            // onDestroyView can cancel it.
                                            disposables.add(errorChain.subscribe(mediaHandler::accept, mediaHandler::accept));
                                        } else {
                                            this.binding.downloadRow.setVisibility(View.GONE);
                                        }


                                        this.getContext();

                                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2 playlistsCallback = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(this,
                                                19);
                                        // Second load, started in every case: the consumer built
                                        // with 3 runs on failure and the one built with 4 runs on
                                        // success.
                                        BackgroundTask playlistsTask = new BackgroundTask(1);
                                        Single<Object> playlistsSource = Single.fromCallable(playlistsTask);
                                        Scheduler ioScheduler = Schedulers.io();
                                        Single<Object> playlistsSubscribed = playlistsSource.subscribeOn(ioScheduler);

                                        Scheduler playlistsMainThread = AndroidSchedulers.mainThread();

                                        Single<Object> playlistsObserved = playlistsSubscribed.observeOn(playlistsMainThread);

                                        CallbackResultConsumer playlistsSuccess = new CallbackResultConsumer(playlistsCallback, 3);
                                        Single<Object> playlistsSuccessChain = playlistsObserved.doOnError(playlistsSuccess::accept);

                                        CallbackResultConsumer playlistsError = new CallbackResultConsumer(playlistsCallback, 4);
                                        Single<Object> playlistsErrorChain = playlistsSuccessChain.doOnSuccess(playlistsError::accept);
                                        MediaHandler playlistsHandler = new MediaHandler(11);

                                        disposables.add(playlistsErrorChain.subscribe(playlistsHandler::accept, playlistsHandler::accept));


                                        Context localContext = this.getContext();

                                        com.moloco.sdk.internal.services.bidtoken.g_2 localCallback = new com.moloco.sdk.internal.services.bidtoken.g_2(this,
                                                14);

                                        // Third load, also always started, from a
                                        // MusicListCallable over the context: code 0 runs on
                                        // failure and code 1 on success.
                                        MusicListCallable musicListCallable = new MusicListCallable(localContext, 3);
                                        Single<Object> localSubscribed = Single.fromCallable(musicListCallable).subscribeOn(Schedulers.io());

                                        Scheduler localMainThread = AndroidSchedulers.mainThread();

                                        Single<Object> localObserved = localSubscribed.observeOn(localMainThread);

                                        CallbackResultConsumer localSuccess = new CallbackResultConsumer(localCallback, 0);
                                        Single<Object> localSuccessChain = localObserved.doOnError(localSuccess::accept);

                                        CallbackResultConsumer localError = new CallbackResultConsumer(localCallback, 1);
                                        Single<Object> localErrorChain = localSuccessChain.doOnSuccess(localError::accept);

                                        MediaHandler localHandler = new MediaHandler(11);

                                        disposables.add(localErrorChain.subscribe(localHandler::accept, localHandler::accept));


                                        this.getContext();
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                        // 1 is LinearLayoutManager.VERTICAL.
                                        linearLayoutManager.setOrientation(1);

                                        this.binding.songList.setLayoutManager(linearLayoutManager);
                                        // The list sits inside the root ScrollView; with nested
                                        // scrolling off, the outer view does the scrolling.
                                        this.binding.songList.setNestedScrollingEnabled(false);


                                        Context context = this.getContext();
                                        BaseAdapter adapter = new HomeItemAdapter(context, 1);

                                        // Runs synchronously during onCreateView; ordering by id
                                        // descending puts the largest ids first.
                                        List<PlaylistInfo> list = DbController.getInstance().playlistInfoDao.queryBuilder()
                                                .orderDesc(PlaylistInfoDao.Properties.Id).list();
                                        ArrayList<PlaylistData> arrayList = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            PlaylistInfo playlistInfo = list.get(i);
                                            Long playlistId = playlistInfo.id;
                                            // skip the playlist that songs are being added to
                                            if (!Objects.equals(playlistId, this.playlist.id)) {
                                                PlaylistData item = new PlaylistData(playlistId, "", playlistInfo.name, playlistInfo.thumbnailUrl, 4);
                                                // One more query per playlist; a playlist whose song
                                                // list is null or empty is left out. For example,
                                                // rows with 12 songs, 0 songs and a null list give a
                                                // single entry, whose syncState becomes 12.
                                                List playlistSongs = DbController.getInstance().getPlaylistSongs(playlistId);
                                                if (playlistSongs != null && playlistSongs.size() > 0) {
                                                    item.syncState = playlistSongs.size();
                                                    arrayList.add(item);
                                                }
                                            }
                                        }
                                        // The list may be empty when no other playlist has songs.
                                        adapter.setData(arrayList);

                                        this.binding.songList.setAdapter(adapter);
                                        // Taps on the playlist rows go to this TaskDispatcher,
                                        // which is given both the fragment and the adapter.
                                        adapter.clickHandler = new TaskDispatcher(6, this, adapter);

                                        // Codes match PlaylistPickerClickListener: 0 goes back, 1
                                        // opens liked, 2 opens local, and 3 takes its default
                                        // branch, downloads. The downloads row gets its listener
                                        // even when it is hidden.
                                        PlaylistPickerClickListener pickerClickListener = new PlaylistPickerClickListener(this, 0);
                                        HeaderBinding headerBinding = this.binding.header;
                                        headerBinding.backButton.setOnClickListener(pickerClickListener);
                                        PlaylistPickerClickListener pickerClickListener2 = new PlaylistPickerClickListener(this, 1);
                                        this.binding.likedRow.setOnClickListener(pickerClickListener2);
                                        PlaylistPickerClickListener pickerClickListener3 = new PlaylistPickerClickListener(this, 2);
                                        this.binding.localRow.setOnClickListener(pickerClickListener3);
                                        PlaylistPickerClickListener pickerClickListener4 = new PlaylistPickerClickListener(this, 3);
                                        this.binding.downloadRow.setOnClickListener(pickerClickListener4);

                                        return rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; missingId holds that view's
        // ID.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels loads still running so their callbacks no longer fire after the view is gone.
        this.disposables.clear();
        this.binding = null;
    }
}
