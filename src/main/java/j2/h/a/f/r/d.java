package j2.h.a.f.r;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's BottomSheetDialogFragment under its shrunk name: a dialog fragment shown as a bottom
 * sheet.
 */
public class d extends BottomSheetDialogFragment {
}
