package mapper

import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend
import data.converter.toActOperation
import data.converter.toDialogRecommend
import domain.ActOperationList
import domain.Benefits
import le.AuthResult

/**
 * Conversions of the benefits, operation and login answers into the models the repositories
 * hand on.
 */
object ChapterMapper {

    /** The welfare tasks. Benefits carries no field. */
    fun mapBenefits(model: BenefitsModel): Benefits = Benefits()

    /** The operation banners of a position, in order, with their button text. */
    fun mapActOperationList(model: ActOperationListModel): ActOperationList {
        return ActOperationList(
            result = model.result.map { it.toActOperation() },
            buttonText = model.buttonText
        )
    }

    /** The dialog shown after a check-in or purchase. */
    fun mapDialogRecommend(model: DialogRecommendModel): DialogRecommend = model.toDialogRecommend()

    /** The result of a sign-in. AuthResult carries no field. */
    fun toAuthResult(user: AuthModel.User): AuthResult = AuthResult()
}
