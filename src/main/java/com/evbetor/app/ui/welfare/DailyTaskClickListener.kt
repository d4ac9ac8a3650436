/*
 * Opens the tapped daily task for signed-in users, and sends everyone else to login with request
 * code 100.
 */
package com.evbetor.app.ui.welfare

import dmw.xsdq.app.ui.authorization.LoginActivity
import j2.reader.app.core.AppCore
import j2.reader.app.ui.welfare.WelfareFragment

class DailyTaskClickListener(private val fragment: WelfareFragment) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    if (AppCore.userId() > 0) {
      val position = fragment.positionMapper.findOffsetPosition(p1)
      // The mapped position is one-based against tasks, so a mapped 1 reads tasks[0].
      val task = fragment.mDailyTaskAdapter.tasks[position - 1]
      fragment.openTask(task)
    } else {
      val intent = LoginActivity.newIntent(fragment.requireContext())
      fragment.startActivityForResult(intent, 100)
    }
  }
}
