/*
 * A list entity whose item type is always 1.
 */
package app.ui.setting.feedback.submit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class SubmitItemEntity implements MultiItemEntity {

	@Override
	public int getItemType() {
		return 1;
	}
}
