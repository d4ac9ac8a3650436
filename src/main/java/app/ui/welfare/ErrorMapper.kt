/*
 * Supplies the Rx functions for the welfare screen. The zip combiner marks a finished load as a
 * success. The error mapper turns a Throwable into an error ComponentResource with null data.
 */
package app.ui.welfare

import com.google.common.base.l_2
import errors.ImageMapper
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import app.bookstore.model.BenefitList
import app.bookstore.model.CheckInData
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState

class ErrorMapper(val kind: Int) : Function<Throwable, Any>,
    BiFunction<CheckInData, BenefitList, Any> {

    // Combines the sign list and the benefits into a single success state
    override fun apply(t1: CheckInData, t2: BenefitList): Any {
        // Neither argument is read, so the combined value is always a success state carrying true.
        return ComponentResource(SuccessState, true)
    }

    override fun apply(it: Throwable): Any {
        // Kinds 0, 1 and 2 each build the same state from the code and desc of
        // ImageMapper.parseError. Any other kind, such as the 4 that WelfareViewModel passes,
        // takes the else branch.
        return when (kind) {
            0 -> {
                ComponentResource(ErrorState(ImageMapper.parseError(it).code, ImageMapper.parseError(it).desc), null)
            }
            1 -> {
                ComponentResource(ErrorState(ImageMapper.parseError(it).code, ImageMapper.parseError(it).desc), null)
            }
            2 -> {
                ComponentResource(ErrorState(ImageMapper.parseError(it).code, ImageMapper.parseError(it).desc), null)
            }
            else -> {
                ComponentResource(ErrorState(l_2.d(it, "it", it), l_2.p("desc", it)), null)
            }
        }
    }
}
