/*
 * Fills ReaderProgressFragment's hint text field and its two button fields from the given view.
 * The text field also passes its expected class, while the two buttons are plain View fields bound
 * by id and description only.
 */
package dmw.xsdq.app.ui.reader.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class ReaderProgressFragment_ViewBinding implements Unbinder {
    public ReaderProgressFragment_ViewBinding(ReaderProgressFragment readerProgressFragment, View view) {
        readerProgressFragment.mProgressHint = c.a(c.b(view, R.id.reader_progress_hint, "field 'mProgressHint'"), R.id.reader_progress_hint, "field 'mProgressHint'", TextView.class);
        readerProgressFragment.mNegativeButton = c.b(view, R.id.reader_progress_negative, "field 'mNegativeButton'");
        readerProgressFragment.mPositiveButton = c.b(view, R.id.reader_progress_positive, "field 'mPositiveButton'");
    }
}
