// Stand-in for AppCompat's AlertDialog builder, on the framework's AlertDialog: e icon, l title,
// g message, j positive button, h negative button, m shows the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            this.builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder e(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        public Builder l(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder g(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder j(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder h(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public android.app.AlertDialog m() {
            return builder.show();
        }
    }
}
