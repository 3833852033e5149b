/*
 * A dialog that cannot be cancelled, where the user types a base domain. The positive button
 * passes the text to UrlManager.setBaseUrl and saves it in the "baseUrl" preferences under
 * "inputDomain". onResume fills the field with the saved domain, or with URL_BASE_DEV when nothing
 * is saved. onPause dismisses the dialog, and onDismiss forwards to an optional listener.
 * Arguments must be set before the dialog is shown, because onCreateDialog reads them without a
 * null check.
 */
package jp.pelleria.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import jp.pelleria.R;

public class InputUrlDialogFragment extends DialogFragment {

    public interface OnDismissFragmentListener {
        public void onDismissFragment(DialogInterface dialog);
    }

    public static final String BTN_TEXT = "Submit";
    private OnDismissFragmentListener mDismissFragmentListener;


    public void setDismissFragmentListener(OnDismissFragmentListener listener) {
        this.mDismissFragmentListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If there are no arguments, bundle is null and the builder calls below throw. A missing
        // title or message becomes "".
        Bundle bundle = getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(bundle.getString("title", ""))
                .setMessage(bundle.getString("message", ""))
                .setCancelable(false)
                .setView(R.layout.input_url_dialog);

        //「はい」のハンドリングを記述(OKボタン)
        builder.setPositiveButton(bundle.getString(BTN_TEXT, getMessage("dialog.select.ok")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The field comes from input_url_dialog, which the builder set as the dialog's
                // view.
                EditText inputDomain = getDialog().findViewById(R.id.input_base_url);
                UrlManager.setBaseUrl(inputDomain.getText().toString());
                SharedPreferences mPreferences = getActivity().getSharedPreferences("baseUrl", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = mPreferences.edit();
                edit.putString("inputDomain", inputDomain.getText().toString());
                // commit() writes synchronously, so the next onResume reads the new domain.
                edit.commit();
            }
        });
        AlertDialog dialog = builder.create();


        //AlertDialogの外側をクリックしても消えないようにする
        // Set on the fragment, which applies its flag to the dialog when it starts.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private String getMessage(String key) {
        MessageManager messageManager = new MessageManager(getActivity());
        return messageManager.get(key);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog does not survive a trip to the background. The
        // dismiss still reaches onDismiss and the listener.
        this.dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences mPreferences = getActivity().getSharedPreferences("baseUrl", Context.MODE_PRIVATE);
        String domain = mPreferences.getString("inputDomain","");
        // By onResume the dialog has been shown, so its layout exists and this lookup finds the
        // field.
        EditText inputDomain = getDialog().findViewById(R.id.input_base_url);
        inputDomain.setHint(constant.URL_BASE_DEV);
        inputDomain.setText(constant.URL_BASE_DEV);

        // A saved domain replaces the default text; the hint stays URL_BASE_DEV either way.
        if(domain.length() > 0){
            LayoutInflater lf = getActivity().getLayoutInflater();
            lf.inflate(R.layout.input_url_dialog,null,false);
            inputDomain.setText(domain, TextView.BufferType.EDITABLE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; with none set, dismissal only runs the framework's handling.
        if (mDismissFragmentListener != null) mDismissFragmentListener.onDismissFragment(dialog);
    }

}
