/*
 * Lists songs from one source playlist so they can be added to a target playlist; both are read
 * from the argument keys that AddToPlaylistFragment.openSongsFragment writes. onCreateView binds
 * the required views and puts a NativeAdAdapter on a grid. It then uses the ordinal that
 * ParcelEnumMapper derives from the source's sortOrder to start one matching load or a
 * storage-permission request. Each load runs on an io thread, delivers on the main thread through
 * callback objects, and is tracked in disposables, which onDestroyView clears. The back view goes
 * back one step, and the done view pops the back stack to the add-songs entry.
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
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.x1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import enums.ParcelEnumMapper;
import app.player.sheet.ResultHandler;
import ads.callback.NativeAdAdapter;
import app.async.MultiBinding;
import app.async.IncludeBinding;
import app.music.BackgroundTask;
import app.music.MusicListCallable;
import app.music.MusicRequestFactory;
import app.media.bundle.MediaHandler;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import app.permission.PermissionHelper;
import androidx.activity.result.ActivityResultLauncher;
import app.util2.AppHelpers;
import views.LayoutBinding;

public class PlaylistSongsFragment extends BaseFragment {

    /**
     * Set in onCreateView once every required view is found; its fields are read by casting them
     * to the needed view types.
     */
    public x1_2 binding;
    /**
     * Source playlist; its sortOrder picks the load and its description fills a header text.
     */
    public PlaylistData playlist;
    /**
     * Target playlist; it is stored on the adapter as its holder.
     */
    public PlaylistData targetPlaylist;

    public NativeAdAdapter adapter;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; the permission result goes to the callback object given
     * here, not back to onCreateView.
     */
    public final ActivityResultLauncher permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (androidx.activity.result.ActivityResultCallback) new io.bidmachine.media3.exoplayer.n_2(this, 25));


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both keys are written by openSongsFragment; requireArguments throws if there are no
        // arguments at all.
        this.playlist = (PlaylistData) requireArguments().getParcelable("PlaylistData.PlaylistData");
        this.targetPlaylist = (PlaylistData) requireArguments().getParcelable("Target.PlaylistData.PlaylistData");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The loads start again with the next onCreateView.
        this.disposables.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_songs, container, false);
        int missingId = R.id.section_ad_container;
        // missingId always holds the ID just searched, so any null lookup ends at the exception at
        // the bottom, which names that view.
        View layoutView = AppHelpers.findViewByIdDeep(R.id.section_ad_container, view);
        if (layoutView != null) {
            LinearLayout layout = (LinearLayout) layoutView;
            LayoutBinding layoutBinding = new LayoutBinding(layout, 11);
            missingId = R.id.list_recycler;
            View listView = AppHelpers.findViewByIdDeep(R.id.list_recycler, view);
            if (listView != null) {
                MultiBinding listBinding = MultiBinding.bind(listView);
                missingId = R.id.header_back;
                AppCompatImageView backButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_back, view);
                if (backButton != null) {
                    missingId = R.id.header_done;
                    AppCompatTextView doneText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.header_done, view);
                    if (doneText != null) {
                        missingId = R.id.header_layout;
                        // header_layout is only checked for presence and is not passed to the
                        // binding.
                        if ((LinearLayout) AppHelpers.findViewByIdDeep(R.id.header_layout, view) != null) {
                            missingId = R.id.header_title;
                            AppCompatTextView titleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.header_title, view);
                            if (titleText != null) {
                                missingId = R.id.permission_layout;
                                View stateView = AppHelpers.findViewByIdDeep(R.id.permission_layout, view);
                                if (stateView != null) {
                                    IncludeBinding stateBinding = IncludeBinding.bind(stateView);
                                    // The layout root must be a ConstraintLayout for this cast.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new x1_2(root, layoutBinding, listBinding, backButton, doneText, titleText, stateBinding);

                                    // set status bar color
                                    this.getActivity().getWindow().setStatusBarColor(this.getContext().getColor(R.color.background_main));

                                    // set playlist desc
                                    ((AppCompatTextView) this.binding.y).setText(this.playlist.description);

                                    // set up the recycler view
                                    RecyclerView songsRecyclerView = (RecyclerView) ((MultiBinding) this.binding.v).secondary;

                                    Object spanLookup = GridLayoutManager.DEFAULT_SPAN_COUNT;
                                    this.getActivity();
                                    // The span count comes from the home_grid_span integer
                                    // resource, so it may vary with resource qualifiers.
                                    int integer = this.getResources().getInteger(R.integer.home_grid_span);

                                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), integer);
                                    songsRecyclerView.setLayoutManager(layoutManager);

                                    // set up the adapter
                                    Context adapterContext = this.getContext();
                                    PlaylistData target = this.targetPlaylist;
                                    // The adapter is put on the list before its clickHandler is
                                    // set; taps go to the handler built with this fragment and 17.
                                    NativeAdAdapter adapter = new NativeAdAdapter(adapterContext, 3);
                                    adapter.holder = target;
                                    this.adapter = adapter;

                                    RecyclerView songsList = (RecyclerView) ((MultiBinding) this.binding.v).secondary;
                                    songsList.setAdapter(adapter);
                                    this.adapter.clickHandler = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(this,
                                            17);

                                    // load the songs according to the playlist type

                                    int mode = ParcelEnumMapper.toOrdinal(this.playlist.sortOrder);
                                    // Ordinals 5 and 3 share one load, while 2, 1 and 0 each have
                                    // their own; any other ordinal, such as 4, starts no load.
                                    switch (mode) {
                                        case 5: // fall
                                        case 3: {
                                                this.getContext();

                                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2 load = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(this,
                                                        20);
                                                // subscribe() with no arguments starts what
                                                // loadPlaylistMusic returns, and the Disposable is
                                                // kept for onDestroyView.
                                                this.disposables.add(MusicRequestFactory.loadPlaylistMusic(this.playlist, load).subscribe());
                                            }
                                            break;
                                        case 2: {
                                                this.getContext();

                                                com.google.android.material.button.f_2 downloadCallback = new com.google.android.material.button.f_2(this,
                                                        21);
                                                // Same task as the downloads load in
                                                // AddToPlaylistFragment, but with callback code 21:
                                                // the consumer built with 6 runs on failure and the
                                                // one built with 7 runs on success.
                                                BackgroundTask task = new BackgroundTask(2);
                                                Single<Object> subscribed = Single.fromCallable(task).subscribeOn(Schedulers.io());

                                                Scheduler mainThread = AndroidSchedulers.mainThread();
                                                Single<Object> observed = subscribed.observeOn(mainThread);

                                                CallbackResultConsumer onSuccess = new CallbackResultConsumer(downloadCallback, 6);
                                                Single<Object> successChain = observed.doOnError(onSuccess::accept);

                                                CallbackResultConsumer onError = new CallbackResultConsumer(downloadCallback, 7);
                                                Single<Object> errorChain = successChain.doOnSuccess(onError::accept);
                                                MediaHandler mediaHandler = new MediaHandler(11);

                                                // The error consumer keeps a failure from reaching
                                                // RxJava's global error handler.
                                                this.disposables.add(errorChain.subscribe(mediaHandler::accept, mediaHandler::accept));
                                            }
                                            break;
                                        case 1: {
                                                int sdkInt = Build.VERSION.SDK_INT;
                                                // API 33 and up checks READ_MEDIA_AUDIO and older
                                                // releases check READ_EXTERNAL_STORAGE; for example,
                                                // API 34 checks READ_MEDIA_AUDIO and API 30 checks
                                                // READ_EXTERNAL_STORAGE.
                                                String[] permissionToPrompt = sdkInt >= 33
                                                        ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                                                        : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

                                                boolean permissionGranted = PermissionHelper.hasPermissions(this.getContext(), permissionToPrompt);
                                                // With permission, the local music load starts now:
                                                // consumer code 0 runs on failure and code 1 on
                                                // success.
                                                if (permissionGranted) {
                                                    Context context = this.getContext();

                                                    com.moloco.sdk.internal.services.bidtoken.g_2 consumer = new com.moloco.sdk.internal.services.bidtoken.g_2(this, 15);
                                                    MusicListCallable musicListCallable = new MusicListCallable(context, 3);
                                                    Single<Object> subscribed = Single.fromCallable(musicListCallable).subscribeOn(Schedulers.io());

                                                    Scheduler mainThread = AndroidSchedulers.mainThread();
                                                    Single<Object> observed = subscribed.observeOn(mainThread);

                                                    CallbackResultConsumer onSuccess = new CallbackResultConsumer(consumer, 0);
                                                    Single<Object> successChain = observed.doOnError(onSuccess::accept);

                                                    CallbackResultConsumer onError = new CallbackResultConsumer(consumer, 1);
                                                    Single<Object> errorChain = successChain.doOnSuccess(onError::accept);

                                                    MediaHandler mediaHandler = new MediaHandler(11);

                                                    this.disposables.add(errorChain.subscribe(mediaHandler::accept, mediaHandler::accept));
                                                } else {
                                                    // Without permission no load starts here; the same
                                                    // permission is requested, and the answer goes to
                                                    // the callback registered with permissionLauncher.
                                                    String[] permissionToPrompt2 = sdkInt >= 33
                                                            ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                                                            : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                                                    this.permissionLauncher.launch(permissionToPrompt2);
                                                }
                                            }
                                            break;
                                        case 0: {
                                                this.getContext();

                                                // Same BackgroundTask(1) load that
                                                // AddToPlaylistFragment always starts; ResultHandler
                                                // gets failure through code 3 and success through
                                                // code 4.
                                                ResultHandler resultHandler = new ResultHandler(this, 16);
                                                BackgroundTask task = new BackgroundTask(1);
                                                Single<Object> subscribed = Single.fromCallable(task).subscribeOn(Schedulers.io());

                                                Scheduler mainThread = AndroidSchedulers.mainThread();
                                                Single<Object> observed = subscribed.observeOn(mainThread);

                                                CallbackResultConsumer onSuccess = new CallbackResultConsumer(resultHandler, 3);
                                                Single<Object> successChain = observed.doOnError(onSuccess::accept);

                                                CallbackResultConsumer onError = new CallbackResultConsumer(resultHandler, 4);
                                                Single<Object> errorChain = successChain.doOnSuccess(onError::accept);
                                                MediaHandler mediaHandler = new MediaHandler(11);

                                                this.disposables.add(errorChain.subscribe(mediaHandler::accept, mediaHandler::accept));
                                            }
                                            break;
                                        default:
                                            break;
                                    }

                                    // Action 1 on the back view goes back one step; action 2 on
                                    // the done view takes SettingsClickListener's default branch
                                    // and pops the back stack to the add-songs entry.
                                    x1_2 views = this.binding;

                                    // configure back button
                                    ((AppCompatImageView) views.w).setOnClickListener(new SettingsClickListener(this, 1));

                                    SettingsClickListener settingsClickListener = new SettingsClickListener(this, 2);
                                    ((AppCompatTextView) views.x).setOnClickListener(settingsClickListener);

                                    // Returns the same root that was cast and passed into the
                                    // binding.
                                    return (ConstraintLayout) this.binding.n;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
