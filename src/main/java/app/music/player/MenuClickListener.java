/*
 * Click handler with two modes, chosen by which constructor built it. The first constructor gives
 * like mode: the click flips a track's liked state in the database, updates the row's badge and
 * closes the bottom sheet. The second gives android:onClick mode: the click finds a public method
 * by name on the view's context chain, caches it, and calls it with the clicked view.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.db.DbController;
import app.music.binding.ListLayoutBinding;
import app.ui3.ExpandedBottomSheetDialog;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MenuClickListener
        implements View.OnClickListener {

    /**
     * 0 and 1 come from the first constructor and behave the same; the second constructor sets 2,
     * which reaches the default branch.
     */
    public final int kuya;
    public final Object data;
    public final Object holder;
    /**
     * In like mode this is the caller's context; in reflective mode it starts null and later holds
     * the context that owns the found method.
     */
    public Context context;
    /**
     * Holds the bottom sheet in like mode; in reflective mode it stays null until the first click
     * stores the resolved Method, which then serves every later click.
     */
    public Object handler;

    public MenuClickListener(MusicData music, ListLayoutBinding holder, Context context, ExpandedBottomSheetDialog bottomSheet, int kuya) {
        this.kuya = kuya;
        this.data = music;
        this.holder = holder;
        this.context = context;
        this.handler = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kuya) {
            case 0:
                MusicData music = (MusicData) data;
                // The database is written first, then the in-memory flag and the badge icon, so
                // all three agree. Only a removal shows a toast, and both paths close the sheet.
                if (music.isCollect()) {
                    DbController.getInstance().removeMyLike(music);
                    music.setCollect(false);
                    ((ListLayoutBinding)holder).badgeView.setImageResource(R.mipmap.pb_ic_like_off);
                    ToastUtils.showLongToast(context.getString(R.string.pb_removed_from_like));
                } else {
                    DbController.getInstance().saveMyLike(music);
                    music.setCollect(true);
                    ((ListLayoutBinding)holder).badgeView.setImageResource(R.mipmap.pb_ic_like_on);
                }
                ((ExpandedBottomSheetDialog)handler).dismiss();
                break;
            case 1:
                MusicData music2 = (MusicData) data;
                if (music2.isCollect()) {
                    DbController.getInstance().removeMyLike(music2);
                    music2.setCollect(false);
                    ((ListLayoutBinding)holder).badgeView.setImageResource(R.mipmap.pb_ic_like_off);
                    ToastUtils.showLongToast(context.getString(R.string.pb_removed_from_like));
                } else {
                    DbController.getInstance().saveMyLike(music2);
                    music2.setCollect(true);
                    ((ListLayoutBinding)holder).badgeView.setImageResource(R.mipmap.pb_ic_like_on);
                }
                ((ExpandedBottomSheetDialog)handler).dismiss();
                break;
            default:
                // Resolve the android:onClick method by walking up the context chain
                if (handler == null) {
                    View view2 = (View) data;
                    Context current = view2.getContext();
                    String methodName = (String) holder;

                    while (true) {
                        if (current == null) {
                            int id = view2.getId();
                            // View.NO_ID (-1) means the view has no id, so the message leaves out
                            // the resource entry name, which could not be looked up.
                            String idText = id == -1 ? "" : " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                            // Reached only after the whole wrapper chain was searched without a
                            // match; the message joins the method name, the view class and the id
                            // text.
                            throw new IllegalStateException(com.mbridge.msdk.advanced.manager.e_2.i("Could not find method ",
                                    methodName,
                                    "(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                    .append(view2.getClass()).append(idText).toString());
                        }

                        try {
                            // Restricted contexts are skipped. Class.getMethod only finds public
                            // methods, inherited ones included, so a private handler makes
                            // getMethod throw NoSuchMethodException and the search moves on.
                            if (!current.isRestricted()) {
                                Method method = current.getClass().getMethod(methodName, View.class);
                                if (method != null) {
                                    handler = method;
                                    context = current;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {

                        }

                        // Each ContextWrapper is unwrapped to its base context; a context that is
                        // not a wrapper ends the chain, and the next pass then throws.
                        if (current instanceof ContextWrapper) {
                            current = ((ContextWrapper) current).getBaseContext();
                        } else {
                            current = null;
                        }
                    }
                }

                // Errors from the reflective call are rethrown as IllegalStateException. An
                // exception thrown inside the handler itself arrives wrapped as
                // InvocationTargetException and is kept as the cause.
                try {
                    ((Method)handler).invoke(context, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }

    /**
     * Reflective mode: data holds the clicked view and holder holds the method name, which must
     * take one View argument. context and handler are left null so that the first click resolves
     * them.
     */
    public MenuClickListener(View flag, String view) {
        this.kuya = 2;
        this.data = flag;
        this.holder = view;
    }
}
