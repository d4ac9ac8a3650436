package pickerbase

import com.bilibili.boxing.AbsBoxingViewFragment

/**
 * The image picker's view (Boxing's AbsBoxingViewFragment, as the picker screens name it): it
 * shows the media to choose from and ends the picking with onFinish.
 */
abstract class PickerView : AbsBoxingViewFragment()
