/*
 * Handles the buttons of a text-input dialog. On the positive button, onClick reads the input
 * EditText and passes its text to the Context, which must implement InputCallback. The input field
 * has to be assigned before the first click. The nested ButtonEnabler watches that field and keeps
 * a button enabled only while it holds text.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class InputDialogListener implements DialogInterface.OnClickListener {
    public EditText input;
    public Context context;

    public InputDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((InputCallback) context).onInputSubmitted(input.getText().toString());
        }
    }

    public class ButtonEnabler implements TextWatcher {
        public Button button;

        public ButtonEnabler(Button button) {
            this.button = button;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // After every edit the button is re-evaluated, so deleting the last character disables
            // it again.
            button.setEnabled(s.toString().length() > 0);
        }
    }

    public interface InputCallback {
        void onInputSubmitted(String name);
    }
}
