/*
 * Opens the ranking screen from a link, taking the path segment after /ranking/ as the ranking
 * type and hosting a RankingFragment that receives it under "type".
 */
package dmw.xsdq.app.ui.ranking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.BaseActivity
import app.R
import java.util.regex.Pattern

class RankingActivity : BaseActivity() {

  var rankingType = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.ranking_act)

    intent.data?.let {
      // For a path "/ranking/hot/x", find matches and group 1 is "hot"; with no match, rankingType
      // keeps its initial value.
      val matcher = Pattern.compile("/ranking/([^/]+)").matcher(it.path ?: "")
      if (matcher.find()) {
        rankingType = matcher.group(1) ?: ""
      }
    }

    // Begins a transaction on the support fragment manager
    if (savedInstanceState == null) {
      val transaction = a_2.e(supportFragmentManager, supportFragmentManager)
      transaction.e(RankingFragment().apply {
        arguments = bundleOf("type" to rankingType)
      }, null, android.R.id.content)
      transaction.h()
    }
  }
}
