/*
 * Handles a claim tap: signed-in users claim through the fragment's presenter, and everyone else
 * is sent to login.
 */
package com.evbetor.app.ui.welfare

import dmw.xsdq.app.ui.authorization.LoginActivity
import j2.reader.app.core.AppCore
import j2.reader.app.ui.welfare.WelfareFragment

class ClaimClickListener(private val fragment: WelfareFragment) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    // A user id above zero counts as signed in.
    if (AppCore.userId() > 0) {
      fragment.presenter.claim()
    } else {
      val intent = LoginActivity.newIntent(fragment.requireContext())
      fragment.startActivityForResult(intent, 100)
    }
  }
}
