/*
 * Handles the result of a multi-permission request for a PlaylistSubFragment. A denial shows the
 * fragment's permission layout and wires its button; a full grant hides the layout and starts
 * loading songs.
 */
package app.playlist;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import music.tzh.zzyy.weezer.ui.MainActivity;

/**
 * Result of the audio read permission request of a PlaylistSubFragment: when any permission was
 * refused the permission layout is shown, its button opening this app's settings page through
 * pickSongLauncher; when all were granted the layout is hidden and the device's songs are loaded.
 */
public final class PlaylistPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final PlaylistSubFragment fragment;

    public PlaylistPermissionCallback(PlaylistSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        PlaylistSubFragment fragment = this.fragment;
        // Any false value counts as a denial. An empty result map holds no false, so it takes the
        // granted branch.
        if (result.containsValue(false)) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            // A detached fragment has no activity, and the bottom view is then left as it is.
            if (activity != null) {
                activity.showBottomView(false);
            }
            fragment.binding.includeBinding.root.setVisibility(View.VISIBLE);
            // The click listener is set again on each denial and replaces the earlier one.
            fragment.binding.includeBinding.requestButton().setOnClickListener(v -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with this app's package name makes the settings intent open
                // this app's own details page.
                intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
                fragment.pickSongLauncher.launch(intent);
            });
        } else {
            // The layout is hidden before loading so it does not stay over the loaded list.
            fragment.binding.includeBinding.root.setVisibility(View.GONE);
            fragment.loadLocalSongs();
        }
    }
}
