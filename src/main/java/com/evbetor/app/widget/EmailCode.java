/*
 * Six-box code entry: entries in the codes list appear one per TextView, and filled boxes switch
 * to a second background drawable. The EditText gets a CodeTextWatcher and a CodeKeyListener.
 * refreshViews redraws the boxes from codes, then tells the input listener whether exactly six
 * entries are present. clearCode empties both the list and the edit text, and start follows it
 * with a 200 ms delayed task posted on the edit field.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.IndexedRunnable;

import app.R;

import java.util.ArrayList;

public class EmailCode extends RelativeLayout {
    public final TextView code1View;
    public final TextView code2View;
    public final TextView code3View;
    public final TextView code4View;
    public final TextView code5View;
    public final TextView code6View;

    /**
     * Entries in typing order, with index 0 filling the first box; entries past the sixth are
     * never shown.
     */
    public final ArrayList<String> codes = new ArrayList<>();
    public final EditText codeEdit;
    /**
     * Checked for null in showKeyboard before anything is posted.
     */
    public final InputMethodManager inputMethodManager;

    public OnInputListener inputListener;

    public EmailCode(Context context, AttributeSet attrs) {
        super(context, attrs);

        inputMethodManager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));

        View view = LayoutInflater.from(context).inflate(R.layout.emali_code, this);

        code1View = (TextView) view.findViewById(R.id.tv_code1);
        code2View = (TextView) view.findViewById(R.id.tv_code2);
        code3View = (TextView) view.findViewById(R.id.tv_code3);
        code4View = (TextView) view.findViewById(R.id.tv_code4);
        code5View = (TextView) view.findViewById(R.id.tv_code5);
        code6View = (TextView) view.findViewById(R.id.tv_code6);

        codeEdit = (EditText) view.findViewById(R.id.et_code);
        codeEdit.addTextChangedListener(new CodeTextWatcher(this, 0));
        codeEdit.setOnKeyListener(new CodeKeyListener(this));

    }

    public final void clearCode() {
        // An already empty list is left alone, so no listener callback fires when nothing was
        // entered.
        if (codes.size() > 0) {
            codes.clear();
            codeEdit.setText("");
            refreshViews();
        }
    }

    public final void refreshViews() {

        // Missing positions get an empty string, so boxes beyond the entered count are blanked.
        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";
        String code5 = codes.size() >= 5 ? codes.get(4) : "";
        String code6 = codes.size() >= 6 ? codes.get(5) : "";

        code1View.setText(code1);
        code2View.setText(code2);
        code3View.setText(code3);
        code4View.setText(code4);
        code5View.setText(code5);
        code6View.setText(code6);


        // Every box is first reset to the plain background so that boxes emptied since the last
        // call lose the filled look.
        code1View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code));
        code2View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code));
        code3View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code));
        code4View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code));
        code5View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code));
        code6View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code));



        // Box i gets the filled drawable when more than i entries exist: with 3 entries, boxes 1
        // to 3 change and 4 to 6 stay plain.
        if (codes.size() > 0) {
            code1View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code_fcous));
        }
        if (codes.size() > 1) {
            code2View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code_fcous));
        }
        if (codes.size() > 2) {
            code3View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code_fcous));
        }
        if (codes.size() > 3) {
            code4View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code_fcous));
        }
        if (codes.size() > 4) {
            code5View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code_fcous));
        }
        if (codes.size() > 5) {
            code6View.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_email_code_fcous));
        }

        if(inputListener != null){
            // Only a size of exactly six counts as complete, and seven or more report incomplete;
            // the getEmailCode result here is discarded.
            if(codes.size() == 6) {
                getEmailCode();
                inputListener.onCodeComplete();
            } else
                inputListener.onCodeIncomplete();
        }
    }

    public final void showKeyboard() {
        if (inputMethodManager != null && codeEdit != null) {
            // The task runs 200 ms later on the edit field's message queue; nothing is posted if
            // either reference is null.
            codeEdit.postDelayed(new IndexedRunnable(this,19), 200);
        }
    }

    public String getEmailCode(){
        StringBuilder stringBuilder = new StringBuilder();
        // Joins entries in list order; an empty list gives an empty string.
        for (String code : codes) {
             stringBuilder.append(code);
        }
        return stringBuilder.toString();
    }

    public void setOnInputListener(OnInputListener listener){
        // Replaces any listener set before; only one is held.
        inputListener = listener;
    }

    /** Hands the code typed so far to [listener] after each change, complete or not. */
    public void setOnInputListener(final kotlin.jvm.functions.Function1<String, kotlin.Unit> listener) {
        // Both callbacks pass the joined code, so the function can tell complete from incomplete
        // only by the string's length.
        setOnInputListener(new OnInputListener() {
            @Override
            public void onCodeComplete() {
                listener.invoke(getEmailCode());
            }

            @Override
            public void onCodeIncomplete() {
                listener.invoke(getEmailCode());
            }
        });
    }

    /** Starts a fresh entry after a code was (re)sent: the boxes are emptied and the keyboard shown. */
    public final void start() {
        // Clearing comes first so the boxes are already empty when the delayed task runs.
        clearCode();
        showKeyboard();
    }
}
