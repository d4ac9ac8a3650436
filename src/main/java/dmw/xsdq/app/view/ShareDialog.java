/*
 * Dialog subclass whose only constructor is protected, takes no arguments and passes null to
 * Dialog.
 */
package dmw.xsdq.app.view;

import android.app.Dialog;

public class ShareDialog extends Dialog {

  protected ShareDialog() {
    super(null);
  }
}
