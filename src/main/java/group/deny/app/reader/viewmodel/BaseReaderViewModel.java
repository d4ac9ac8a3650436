/*
 * Abstract base whose constructor only passes 0 to the DisposableOwner constructor.
 */
package group.deny.app.reader.viewmodel;

import app.ui.DisposableOwner;

public abstract class BaseReaderViewModel extends DisposableOwner {
    protected BaseReaderViewModel() {
        super(0);
    }
}
