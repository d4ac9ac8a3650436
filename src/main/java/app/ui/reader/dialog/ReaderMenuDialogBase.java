/*
 * Abstract reader-menu dialog base that passes 0 to DisposableOwner's constructor.
 */
package app.ui.reader.dialog;

import app.ui.DisposableOwner;

public abstract class ReaderMenuDialogBase extends DisposableOwner {
  protected ReaderMenuDialogBase() {
    super(0);
  }
}
