package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog; ub.a builds it.
 */
public class ub {
    public final AlertDialog dialog;

    public ub(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class a {
        public final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Sets the content view. */
        public a b(View view) {
            builder.setView(view);
            return this;
        }

        /** Sets the title. */
        public a b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Sets whether back cancels the dialog. */
        public a a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Sets the message. */
        public a a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Sets the positive button. */
        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public ub a() {
            return new ub(builder.create());
        }
    }
}
