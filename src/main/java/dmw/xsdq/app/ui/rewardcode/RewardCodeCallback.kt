package dmw.xsdq.app.ui.rewardcode

class RewardCodeCallback(
  val type: Int,
  val callback: Function1<Any?, Any?>
) : io.reactivex.functions.Consumer<Any?>, xf.h_2<Any, sf.c_2> {
    override fun accept(p0: Any?) {
        // Type 0 went through the view model's attach lambda, which calls the callback as every other type does.
        when (type) {
            0 -> callback(p0)
            1 -> callback(p0)
            else -> callback(p0)
        }
    }

    override fun apply(p0: Any): sf.c_2 {
        // The callback must return sf.c_2, or this cast throws.
        return callback(p0) as sf.c_2
    }
}
