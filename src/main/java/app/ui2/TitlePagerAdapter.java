/*
 * Supplies four tabs, each a SectionFragment numbered by its position plus one and titled from
 * TITLE_IDS.
 */
package app.ui2;

import music.tzh.zzyy.weezer.R;
import android.content.Context;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TitlePagerAdapter extends FragmentPagerAdapter {

    /**
     * Order must follow sections 1 to 4; getPageTitle indexes this array directly, so a position
     * outside 0 to 3 throws.
     */
    public static final int[] TITLE_IDS = {R.string.verify_tab_songs, R.string.verify_tab_albums, R.string.verify_tab_artists, R.string.verify_tab_folders};

    public final Context context;

    public TitlePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Kept equal to the length of TITLE_IDS, which getPageTitle indexes by position.
        return 4;
    }

    /**
     * Page i shows SectionFragment section i + 1: songs, then the three kinds of music sets.
     */
    @Override
    public final Fragment getItem(int position) {
        SectionFragment fragment = new SectionFragment();
        Bundle arguments = new Bundle();
        // A fresh fragment is made on each call; its section number travels in the arguments so
        // onCreate can read it back.
        arguments.putInt("section_number", position + 1);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.context.getResources().getString(TITLE_IDS[position]);
    }
}
