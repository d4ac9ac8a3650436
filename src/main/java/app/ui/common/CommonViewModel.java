/*
 * ViewModel with two untyped LiveData values, leftData and rightData, both initially unset.
 */
package app.ui.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CommonViewModel extends ViewModel {
    public final MutableLiveData leftData = new MutableLiveData();
    public final MutableLiveData rightData = new MutableLiveData();
}
