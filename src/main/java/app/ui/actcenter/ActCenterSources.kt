package app.ui.actcenter

import com.elritix.data.BenefitsDataRepository
import resource.resolveException

/** One page of the activity center from [nextToken], as the act center's request mapper asks for it. */
internal fun BenefitsDataRepository.bindActCenterListDataSource(nextToken: String) = listActs(nextToken)

/** The server's error code of this failure, as the act center shows it. */
internal fun Throwable.getErrorCode(): Int = resolveException(this).code

/** The server's error text of this failure, as the act center shows it. */
internal fun Throwable.getErrorDesc(): String = resolveException(this).desc
