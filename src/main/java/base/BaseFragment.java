package base;

import androidx.fragment.app.Fragment;

/**
 * The fragment base of the screens MainActivity and VerifyActivity push (MainActivity.addFragment
 * takes one) and of the listeners that keep a screen as their target.
 */
public class BaseFragment extends Fragment {
}
