package base;

import music.tzh.zzyy.weezer.ui.base.BaseActi;

/**
 * The activity base the new screens name. It is the older music.tzh.zzyy.weezer.ui.base.BaseActi:
 * saved state is dropped before the framework restores it, so each screen builds its fragments
 * afresh in onCreate.
 */
public class BaseActivity extends BaseActi {
}
