/*
 * On confirm with non-null data, this only calls the caller's listener, with no database or list
 * change here. Cancel does nothing.
 */
package music.tzh.zzyy.weezer.manager;

import music.tzh.zzyy.weezer.myinterface.DialogClickListener;

public class VerifyMoreDeleteConfirmListener implements DialogClickListener {
    public final VerifyMoreDeleteClickListener outer;
    public VerifyMoreDeleteConfirmListener(VerifyMoreDeleteClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void OnCancelClick() {

    }

    @Override
    public void OnConfirmClick() {
        if(outer.data !=null) {

            outer.listener.OnConfirmClick();
        }
    }
}
