/*
 * Abstract reader-option dialog base that passes 0 to DisposableOwner's constructor.
 */
package app.ui.reader.dialog;

import app.ui.DisposableOwner;

public abstract class ReaderOptionDialogBase extends DisposableOwner {
  protected ReaderOptionDialogBase() {
    super(0);
  }
}
