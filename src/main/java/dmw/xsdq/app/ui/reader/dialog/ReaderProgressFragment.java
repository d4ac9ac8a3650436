/*
 * Dialog fragment that shows a reading-progress hint built from a chapter id taken from the
 * fragment arguments. Button clicks go to listeners built with this fragment, and dismissing it
 * also dismisses any stored outer dialog.
 */
package dmw.xsdq.app.ui.reader.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmw.xsdq.app.R;

import app.module.core.ui.reader.dialog.NegativeClickListener;
import app.module.core.ui.reader.dialog.PositiveClickListener;

import j2.h.a.f.r.d;

public class ReaderProgressFragment extends d {
    @BindView(R.id.reader_progress_negative)
    public View mNegativeButton;
    @BindView(R.id.reader_progress_positive)
    public View mPositiveButton;
    @BindView(R.id.reader_progress_hint)
    public TextView mProgressHint;
    /**
     * Optional outer dialog; when it is set, onDismiss dismisses it together with this fragment.
     */
    public DialogInterface dialog;
    public ClickListener listener;

    public interface ClickListener {
        void onClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_reader_progress, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults are an empty chapter id and no text, so without arguments the hint is set to
        // null.
        String str = "";
        SpannableString spannableString = null;
        super.onViewCreated(view, savedInstanceState);
        mNegativeButton.setOnClickListener(new NegativeClickListener(this));
        mPositiveButton.setOnClickListener(new PositiveClickListener(this));
        // With arguments but no chapter_id key, the id falls back to the empty string and the
        // resource text is still formatted.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                str = arguments.getString("chapter_id", "");
            }
            spannableString = new SpannableString(getString(R.string.dialog_text_read_progress, str));
        }
        if (spannableString != null) {
            // Colors the text from index 8 up to 11 characters before the end. For example, a
            // 30-character text gets characters 8 through 18 colored. The text must be at least 19
            // characters long, or the span's end would fall before its start.
            spannableString.setSpan(new ForegroundColorSpan(-12656), 8, spannableString.length() - 11, 17);
        }
        mProgressHint.setText(spannableString);
    }
}
