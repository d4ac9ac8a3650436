/*
 * Mutable page state: the current ActionCallbacks, which updateState sets and which throws if read
 * before that, plus index fields that start at -1.
 */
package textstate

import callback.ActionCallbacks

/**
 * 邮箱登陆页的内部状态
 */
class EmailLoginState {

    /**
     * 当前页面处于哪个状态
     */
    lateinit var mCurState : ActionCallbacks

    /*
    数据源的三个index
     */
    var firstIndex = -1
    var lastIndex = -1
    var currentIndex = -1

    /*
    文章的一些信息
     */
    var title: String = ""
    var author: String = ""
    var chapterIndex = -1 // 章节序号
    var source: String = ""

    fun updateState(state: ActionCallbacks) {
        mCurState = state
    }
}
