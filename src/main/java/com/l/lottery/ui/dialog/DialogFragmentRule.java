/*
 * Shows a fixed rules text in a popup layout four fifths of the screen wide, with its close icon
 * as the only click handler.
 */
package com.l.lottery.ui.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogPopBinding;

public class DialogFragmentRule extends BaseDataBindingDialogFragment<DialogPopBinding> implements View.OnClickListener {
    public static DialogFragmentRule newInstance() {
        return new DialogFragmentRule();
    }

    public DialogFragmentRule() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_pop;
    }

    @Override
    protected void initView(View view) {
        // Title and content come from string resources, so this dialog needs no setInfo call
        // before it is shown.
        getContentViewBinding().tvTitle.setText(R.string.title_rule);
        getContentViewBinding().tvContent.setText(R.string.tips_rule);
        getContentViewBinding().ivClose.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is four fifths of the screen width in pixels; for example, 720 px gives 576.
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close icon dismisses only when the base class's mDialog is set; otherwise
                // the click does nothing.
                if (mDialog != null) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
