package app.ui2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0_2;

/**
 * Four fixed pages, each titled from TITLE_IDS by its position.
 */
public final class TitlePagerAdapter extends d0_2 {

    public static final int[] TITLE_IDS = {2132018305, 2132018306, 2132018307, 2132018308};

    public final Context context;

    public TitlePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Must equal TITLE_IDS.length, or getPageTitle indexes past the array.
        return 4;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.context.getResources().getString(TITLE_IDS[position]);
    }
}
