/*
 * Shows the explore home list loaded through VerifyTasks, plays the list from a tapped item, and
 * sends the header buttons and search box to other screens in VerifyActivity. The view and adapter
 * are built once per fragment instance, and the data is fetched only on that first view creation.
 * Play and database listeners are registered in onCreate and removed in onDestroy, so they stay
 * active for the fragment's whole lifetime, including while its view is off screen.
 */
package music.tzh.zzyy.weezer.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.FragmentVerifyExploreBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.utils.AnimUtils;

public class VerifyExporeFragment extends BaseFrag {

    private FragmentVerifyExploreBinding binding;

    private ExploreCellAdapter adapter;

    private DbDataChangeListener dbDataChangeListener;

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
            // Rows are redrawn half a second after a play source change, posted on the root view.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDatasetChanged();
                    }
                }
            }, 500);
        }

        @Override
        public void onPlayListChange() {

        }
    };


    /**
     * Shows the loading animation, then requests the home data; both outcomes hide and stop it.
     * Only a non-empty result replaces the adapter's list, so an empty or failed load leaves the
     * list as it was.
     */
    private void initData() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        AnimUtils.showloadingAnim(binding.loadingLayout);
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        VerifyTasks verifyTasks = new VerifyTasks();
        Disposable disposable = verifyTasks.getExploreHomeData(new RxCallback() {
            @Override
            public void onSuccess(Object object) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.loadingLayout.stop();
                List list = (List) object;
                if(list != null && list.size() > 0){
                    adapter.setList(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.loadingLayout.stop();
            }
        }).subscribe();
        compositeDisposable.add(disposable);
    }

    private void initView() {
        // A grid with one column lays the cells out as a single vertical list.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));

        adapter = new ExploreCellAdapter(getContext());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // A tap queues the whole explore list from that position and shows the player bar;
                // no playlist title or ad request is made here.
                PlayManager.getInstance().playAll(adapter.getList(), position);
                ((VerifyActivity)getActivity()).showPlayControlView();
            }
        });

        binding.recyclerview.setAdapter(adapter);

        // The search box never keeps focus: gaining it clears it at once and opens the search
        // screen with an empty query and 0.
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

              @Override
              public void onFocusChange(View v, boolean hasFocus) {
                  if(hasFocus){
                      v.clearFocus();
                      ((VerifyActivity)getActivity()).switchToSearchFragment("",0);
                  }
              }
        });

        binding.headerLayout.headerDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VerifyActivity)getActivity()).switchToOfflineFragment();
            }
        });

        binding.headerLayout.headerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifySettingFragment fragment = new VerifySettingFragment();
                ((VerifyActivity)getActivity()).switchToFragment(fragment,true,"VerifySettingFragment");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any database change redraws every row, whichever song changed, once the adapter holds a
        // list.
        dbDataChangeListener = new DbDataChangeListener(){
            @Override
            public void onDataChanged(MusicData musicData) {
                if(adapter != null && adapter.getList() != null){
                    adapter.notifyDataSetChanged();
                }
            }
        };
        PlayManager.getInstance().registerPlayStatusListener(playStatusListener);
        if(dbDataChangeListener != null){
            DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and data are built only when no binding exists, so a view recreated from the
        // back stack keeps its rows and does not reload.
        if (binding == null) {
            binding = FragmentVerifyExploreBinding.inflate(inflater, container, false);
            initView();
            initData();
        }
        ((VerifyActivity)getActivity()).showBottomView(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayManager.getInstance().unregisterPlayStatusListener(playStatusListener);
        if(dbDataChangeListener != null){
            DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        }
    }
}
