/*
 * Builds the data for several local screens from the app database, on whatever thread runs call,
 * and the type fixed at construction chooses which. Type 0 gives a home row of saved playlists,
 * type 1 a "me" row mixing favorites with recommended playlists, type 2 the list of user
 * playlists, and any other type the local music query. Results are YoutubeMusicData objects or
 * lists, which callers such as loadHomeData hand to a callback on the main thread. The user
 * playlist path also starts one background count task per playlist, which writes into the returned
 * objects later.
 */
package app.music;

import app.ads2.RemoteConfigHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.single.CallableSingle;
import rx.single.ScheduledOperator;
import app.db.DbController;
import app.db.FavoriteMusicInfo;
import app.db.MainPlaylist;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import app.mapper.Mapper;
import media.MusicType;
import app.music.player.LocalMusicQuery;
import app.music.task.DownloadUtils;
import app.playlist.PlaylistIds;
import app.transform.Transformer;
import com.smaato.sdk.core.remoteconfig.publisher.b_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.FaveriteMusicInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;

public final class MusicListCallable implements Callable {
    public final Context context;
    /**
     * 0 selects getLocalHome, 1 selects getMeInfo, 2 selects getLocalPlaylist, and any other value
     * queries local music.
     */
    public final int type;

    public MusicListCallable(MusicRequestFactory factory, Context context) {
        this.context = context;
        // This constructor always produces the playlist list of type 2.
        this.type = 2;
    }

    public MusicListCallable(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                return getLocalHome();
            case 1:
                return getMeInfo();
            case 2:
                return getLocalPlaylist();
            default:
                return LocalMusicQuery.queryLocalMusic(context, null);
        }
    }

    private YoutubeMusicData getLocalHome() {
        YoutubeMusicData youtubeMusicData = new YoutubeMusicData();
        List<MusicData> musicDataList = new ArrayList<>();

        // Sorted by newest UpdateTime first, so the cap of 20 below keeps the most recently
        // updated playlists that pass the filter.
        List<MainPlaylist> mainPlaylists = DbController.getInstance().mainPlaylistInfoDao.queryBuilder()
                .orderDesc(MainPlaylistInfoDao.Properties.UpdateTime).list();
        for (MainPlaylist mainPlaylist : mainPlaylists) {
            MusicData musicData = new MusicData("", mainPlaylist.name, "",
                    mainPlaylist.coverUrl, "");
            musicData.setPlaylistType(mainPlaylist.type);
            musicData.setLocalPlaylistId(mainPlaylist.localPlaylistId);
            musicData.setServerPlaylistId(mainPlaylist.serverPlaylistId);
            musicData.setMusicType(MusicType.home_playlist);

            // Playlists of type 0 are left out where downloading is blocked
            if (mainPlaylist.songCount > 0) {
                if (mainPlaylist.type == 0) {
                    if (!DownloadUtils.isDownloadBlockedInCountry()){
                        musicDataList.add(musicData);
                    }
                }else {
                    musicDataList.add(musicData);
                }
            } else {
                // With no songs, only type 0 can still be shown; an empty playlist of any other
                // type is skipped.
                if (mainPlaylist.type == 0) {
                    if (!DownloadUtils.isDownloadBlockedInCountry()){
                        musicDataList.add(musicData);
                    }
                }
            }
        }

        if (musicDataList.size() > 20){
            // subList returns a view backed by the original ArrayList; that list is not touched
            // again, so tracks holds the first 20 entries.
            musicDataList = musicDataList.subList(0, 20);
        }

        youtubeMusicData.sortMode = 3;
        youtubeMusicData.type = MusicType.home_playlist;
        youtubeMusicData.artistName = context.getString(R.string.keep_local);
        youtubeMusicData.tracks = musicDataList;
        return youtubeMusicData;
    }

    private YoutubeMusicData getMeInfo() {
        YoutubeMusicData youtubeMusicData = new YoutubeMusicData();
        List<MusicData> musicDataList = new ArrayList<>();

        // Favorites are added first, ordered by Id descending, so they always take precedence over
        // recommended items under the cap of 21 below.
        List<FavoriteMusicInfo> favoriteMusicInfos = DbController.getInstance().favoriteMusicInfoDao.queryBuilder()
                .orderDesc(FaveriteMusicInfoDao.Properties.Id).list();
        for (FavoriteMusicInfo favoriteMusicInfo : favoriteMusicInfos) {
            MusicData musicData = new MusicData(favoriteMusicInfo.pId, favoriteMusicInfo.title,
                    favoriteMusicInfo.description, favoriteMusicInfo.thumbnailUrl, favoriteMusicInfo.playUri);
            musicData.setArtistName(musicData.getDescription());
            musicData.setMusicType(MusicType.small_audio);
            musicDataList.add(musicData);
        }

        // The value from b_2.l().n() picks the built-in list, which is replaced whole by the
        // remote config list whenever that list is non-empty.
        List<MusicData> remoteData = PlaylistIds.forCountry(b_2.l().n());
        if (!RemoteConfigHelper.getInstance().getRecomPlaylist().isEmpty()){
            remoteData = RemoteConfigHelper.getInstance().getRecomPlaylist();
        }
        for (MusicData musicData : remoteData) {
            musicData.setArtistName(musicData.getDescription());
            musicData.setMusicType(MusicType.small_audio);
            // A linear scan by id over everything added so far drops a recommended item that
            // matches a favorite or an earlier recommended item. Its cost grows with both list
            // sizes.
            boolean isExist = false;
            for (MusicData md : musicDataList){
                if (md.getId().equals(musicData.getId())){
                    isExist = true;
                    break;
                }
            }
            if (!isExist){
                musicDataList.add(musicData);
            }
        }

        // Example: 15 favorites plus 10 recommended items, 2 of them with duplicate ids, give 23
        // entries; cutting to the first 21 loses the last two recommended items.
        if (musicDataList.size() > 21){
            musicDataList = musicDataList.subList(0, 21);
        }

        youtubeMusicData.sortMode = 2;
        youtubeMusicData.artistName = context.getString(R.string.common_me);
        youtubeMusicData.tracks = musicDataList;
        return youtubeMusicData;
    }

    private List<PlaylistData> getLocalPlaylist() {

        // Only playlists of type 0 are returned; all others are dropped.
        List<PlaylistInfo> playlistInfos = DbController.getInstance().playlistInfoDao.queryBuilder()
                .orderDesc(PlaylistInfoDao.Properties.Id).list();
        List<PlaylistData> playlistData = new ArrayList<>();
        for (PlaylistInfo playlistInfo : playlistInfos) {
            PlaylistData data = new PlaylistData(playlistInfo.id, "", playlistInfo.name, playlistInfo.thumbnailUrl, 4);
            if (playlistInfo.type == 0) {
                data.sortOrder = 4;
                // Loads the song count of the playlist in the background
                Mapper mapper = new Mapper(0);
                // Kind 1 reads the playlist's songs and, when the list is non-empty, stores their
                // count in data.syncState, running on the io scheduler.
                PlaylistMusicCallable countCallable = new PlaylistMusicCallable(data, 1);
                Single source = new ScheduledOperator(new CallableSingle(countCallable), Schedulers.io(), 1);
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                ScheduledOperator observed = new ScheduledOperator(source, mainScheduler, 0);
                Transformer onSuccess = new Transformer(mapper, 16);
                Single withSuccess = observed.doOnSuccess(onSuccess);
                Transformer onError = new Transformer(mapper, 17);
                // The subscription starts the count at once. onErrorComplete turns a failed count
                // into completion after the error hook runs, so nothing reaches the subscriber.
                Disposable task = withSuccess.doOnError(onError).ignoreElement().onErrorComplete().subscribe();
                // The playlist is added before its count task has finished, so the caller may
                // receive it with syncState not yet set and see it change later from the io
                // thread.
                playlistData.add(data);
            }
        }
        return playlistData;
    }
}
