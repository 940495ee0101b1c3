/*
 * An AlertDialog that is filled in and shown in a single call: configure sets the title, message
 * and two labelled buttons with their listeners, then displays the dialog at once.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }

    public void configure(String title, String message,
                          String negativeButtonLabel, String positiveButtonLabel,
                          DialogInterface.OnClickListener negativeButtonListener,
                          DialogInterface.OnClickListener positiveButtonListener) {
        // An empty title leaves the title unset; a null title throws here because isEmpty is
        // called on it.
        if (!title.isEmpty()) {
            setTitle(title);
        }
        setMessage(message);
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonLabel, negativeButtonListener);
        setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonLabel, positiveButtonListener);
        show();
    }
}
