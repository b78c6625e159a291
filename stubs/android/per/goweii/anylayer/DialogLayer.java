/*
 * Stand-in for AnyLayer's DialogLayer (not served here), under the names the code calls; a small
 * working dialog over android.app.Dialog.
 */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogLayer {
    /** Where the dialog comes in from. */
    public enum a_2 { BOTTOM, TOP, LEFT, RIGHT, CENTER }

    /** A tap on one of the views given to {@link #a(OnClickListener, int...)}. */
    public interface OnClickListener {
        void onClick(DialogLayer layer, View view);
    }

    private final Dialog dialog;
    private final Window window;
    private View content;

    DialogLayer(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = dialog.getWindow();
    }

    /** The content, from a layout. */
    public DialogLayer a(int layoutId) {
        content = View.inflate(dialog.getContext(), layoutId, null);
        dialog.setContentView(content);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /** Closes on a tap outside the content. */
    public DialogLayer c(boolean cancelableOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return this;
    }

    /** How much the page behind is dimmed. */
    public DialogLayer b(float dimAmount) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        return this;
    }

    /** Where the content sits (a Gravity). */
    public DialogLayer c(int gravity) {
        window.setGravity(gravity);
        return this;
    }

    /** The colour behind the content. */
    public DialogLayer e(int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public DialogLayer a(a_2 animStyle) {
        return this;
    }

    /** Calls [listener] on a tap on each of [ids] in the content. */
    public DialogLayer a(final OnClickListener listener, int... ids) {
        for (int id : ids) {
            content.findViewById(id).setOnClickListener(v -> listener.onClick(DialogLayer.this, v));
        }
        return this;
    }

    /** Shows the dialog. */
    public void S_() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
