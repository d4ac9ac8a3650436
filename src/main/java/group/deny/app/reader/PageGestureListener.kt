/*
 * Turns touch gestures on a BookPageView2 into page turns, text highlight selection and menu taps,
 * reading and writing the view's state directly through run blocks. onDown resets the drag offsets
 * and ends any running scroll. onScroll picks a turn direction once, prepares the neighbouring
 * page, moves the drag point and marks a manual drag. onFling or onSingleTapUp then either finish
 * the turn or start a scroller animation back to rest. stateFlags holds two fields, masked by
 * 0x700 (1792) and 0x70 (112), and each updateFlags call passes a value together with the mask of
 * the field it belongs to.
 */
package group.deny.app.reader

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import pageanimation.CurlAnimation
import readermodel.TextLine
import readermodel.TextPage

class PageGestureListener(val pageView: BookPageView2) :
    GestureDetector.OnGestureListener {

    /**
     * Ends a running scroll when one exists; otherwise sets the direction field to default and the
     * scroll field to idle. Both drag offsets go back to zero either way, so the next onScroll
     * measures from this press.
     */
    override fun onDown(e: MotionEvent): Boolean {
        pageView.run {
            val page = currentChapter
            val hid = page?.highlightId

            // stateFlags: 0x700 为滚动状态位 (256 滚动中, 512 空闲, 1024 拖拽), 0x70 为翻页方向位 (16 上一页, 32 下一页, 64 默认)
            // 用户要进行拖拽的时候, 先结束掉滚动操作
            if (stateFlags and 0x700 == 256) {
                scroller.forceFinished(true)
            } else {
                // 滚动类型
                updateFlags(64, 112)
                updateFlags(512, 1792)
            }

            offsetY = 0
            offsetX = offsetY
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    /**
     * Picks the text line under a long press, stores its id as the chapter's highlightId and
     * reports the start highlight line with the raw touch point to readerEventListener.
     */
    override fun onLongPress(e: MotionEvent) {
        pageView.run {
            if (listenBook) {
                return
            }
            val currentPage = currentChapter!!
            // Shifts the touch point into page-content coordinates by taking off the left inset,
            // the top inset twice, the header height and the top offset, so it can be compared
            // with line tops.
            val x = (e.x - pageLayout.inner.leftInset())
            val y = (e.y - pageLayout.inner.topInset() * 2 - pageLayout.outer.headerHeight() - pageLayout.inner.topOffset())
            var nearByLine: TextLine? = null
            val page = currentPage.pages[currentPage.pageIndex]
            if (page is TextPage) {
                // 使用二分法 获取最近（只有Y轴需要判断）的行
                var low = 0
                var high = page.lines.size
                var nearCenterLine: List<TextLine> = page.lines
                while (high - low > 1) {
                    val mid = (high + low) / 2
                    if (nearCenterLine[mid].top > y) {
                        high = mid
                    } else {
                        low = mid
                    }
                }
                nearByLine = nearCenterLine[low]

                val top = nearByLine.top
                val rectF = RectF(
                    0f, top,
                    if (nearByLine.indented) 0f + nearByLine.indent else 0f + currentPage.contentHeight,
                    top + currentPage.lineHeight
                )
                // A press outside this line's box clears the candidate, so an existing highlightId
                // is kept.
                if (rectF.contains(x, y)) {
                } else {
                    nearByLine = null
                }
            }

            if (nearByLine != null) {
                currentPage.highlightId = nearByLine.id
            }
            // Also runs when no line was hit but an earlier selection is still set.
            if (currentPage.highlightId >= 0) {
                readerEventListener.onSelectHighLightText(
                    currentPage.getStartHighLightLine(),
                    currentChapter!!.chapterId, e.x, e.y
                )
                refreshPage()
            }
        }
    }

    override fun onScroll(
        e1: MotionEvent, e2: MotionEvent,
        distanceX: Float, distanceY: Float
    ): Boolean {
        pageView.run {

            if (listenBook) {
                return true
            }
            // 拖动时先取消已选中的高亮文字
            val currentChapter = currentChapter
            // A drag first only clears a current selection; page turning starts with the next
            // onScroll call.
            if (currentChapter != null && currentChapter.highlightId >= 0) {
                currentChapter.highlightId = -1
                refreshPage()
                return true
            }

            // 已经开始滚动(比如fling/下一页操作)就不用再触发拖拽了
            if (stateFlags and 0x700 == 256) {
                return true
            }

            // e1 is the down event, so these are total displacements since the press, not the
            // per-call distance arguments.
            offsetX = (e2.x - e1.x).toInt()
            offsetY = (e2.y - e1.y).toInt()

            val mOffsetY = offsetY
            // 先判断出是要上一页还是下一页
            if (stateFlags and 0x70 == 64) {
                // 向右拖动 (仿真翻页模式下向下拖动): 上一页
                if (if (animatorRender is CurlAnimation) mOffsetY > 0 else offsetX > 0) {
                    preparePreviousPage()
                    updateFlags(16, 112)
                } else {
                    // 向左拖动 (仿真翻页模式下向上拖动): 下一页
                    prepareNextPage()
                    updateFlags(32, 112)
                }
            }

            when (stateFlags and 0x70) {
                16 -> {
                    // && binds tighter than ||, so this returns when there is no earlier page and
                    // no previous chapter, or when isAtFirstPage() is true. Returning here skips
                    // the switch to drag state.
                    if (
                        !currentChapter!!.hasPreviousPage() &&
                        previousChapter == null || isAtFirstPage()
                    ) {
                        return true
                    }

                    currentX = Math.max(offsetX, -animatorRender.j()).toFloat()
                    currentY = Math.max(offsetY, -animatorRender.j()).toFloat()
                }

                32 -> {
                    if (!currentChapter!!.hasNextPage() &&
                        nextChapter == null || isAtLastPage()
                    ) {
                        return true
                    }

                    // Clamps the drag point to the right edge. With viewWidth 1080, a 100 px left
                    // drag gives 980, while a right drag stays at 1080.
                    currentX = Math.min(offsetX + viewWidth, viewWidth).toFloat()
                    currentY = Math.min(offsetY + viewHeight, viewHeight).toFloat()
                }
            }

            //当前状态切换为手动拖转
            updateFlags(1024, 1792)

            invalidate()
        }
        return true
    }

    /**
     * Decides at release whether a drag completes its turn or animates back.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        pageView.run {
            if (listenBook) {
                return true
            }
            if (stateFlags and 0x700 == 256) {
                return true
            }
            offsetX = (e2.x - e1.x).toInt()
            offsetY = (e2.y - e1.y).toInt()

            if (stateFlags and 0x70 == 32) {
                if (isAtLastPage()) {
                    return true
                }

                val sx = currentX
                val w = viewWidth
                // The turn completes when the drag point has passed the middle of the view or the
                // leftward speed is above minFlingVelocity. With width 1080 and currentX 400, 400
                // < 540 selects the next page.
                var isSlidePageArea = sx < w / 2f ||
                        -velocityX > minFlingVelocity

                var isTouchArea = sx < w

                if (animatorRender is CurlAnimation) {
                    val sy = currentY
                    val h = viewHeight
                    // In curl mode the test uses height instead, with the line at two thirds of
                    // viewHeight.
                    isSlidePageArea = sy < h / 3f * 2f ||
                            -velocityY > minFlingVelocity

                    isTouchArea = sy < h
                }

                if (isSlidePageArea) {
                    scrollToNextPage()
                } else if (isTouchArea && stateFlags and 0x700 == 1024) {
                    updateFlags(256, 1792)
                    updateFlags(64, 112)
                    scroller.startScroll(
                        viewWidth + offsetX,
                        viewHeight + offsetY,
                        -offsetX,
                        -offsetY, 400
                    )
                    postInvalidate()
                }
            } else {
                if (isAtFirstPage()) {
                    return true
                }

                val sx = currentX
                // Mirrors the next-page test: past half the width, or a rightward speed above
                // minFlingVelocity. Curl mode uses a third of viewHeight.
                var isSlidePageArea = sx > viewWidth / 2f || velocityX > minFlingVelocity
                var isTouchArea = sx > -animatorRender.j()
                val sy = currentY
                if (animatorRender is CurlAnimation) {
                    isSlidePageArea = sy > viewHeight / 3f || velocityY > minFlingVelocity
                    isTouchArea = sy > 0
                }

                if (isSlidePageArea) {
                    scrollToPreviousPage()
                } else if (isTouchArea &&
                    stateFlags and 0x700 == 1024
                ) {
                    updateFlags(256, 1792)
                    updateFlags(64, 112)
                    scroller.startScroll(
                        offsetX, offsetY,
                        -offsetX - animatorRender.j(), -offsetY - animatorRender.j(),
                        400
                    )
                    postInvalidate()
                }
            }
        }
        return true
    }

    /**
     * Handles taps in priority order: clear a selection, then the centre menu area, then the
     * next-page zone, then the previous-page zone.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        pageView.run {
            val page = currentChapter

            // 单击时先取消已选中的高亮文字
            if (page != null && page.highlightId >= 0 && !listenBook) {
                page.highlightId = -1
                refreshPage()
                return true
            }

            if (page != null) {
                event.x
                event.y
            }

            if (centerRect.contains(event.x.toInt(), event.y.toInt())) {
                menuAreaClickListener?.onMenuAreaClick()
                return true
            }

            // && binds tighter than ||, so the next-page zone is the right quarter, or anything
            // right of the first quarter in the bottom quarter. On 1080×1920, a tap at (600, 1500)
            // falls in it.
            if (event.x >= viewWidth * 3 / 4f || event.x >= viewWidth / 4f && event.y >= viewHeight * 3 / 4f) {
                val stateFlags = stateFlags
                // Taps are ignored while a scroll animation is running, so a turn cannot start on
                // top of one already moving.
                if (stateFlags and 0x700 != 256) {
                    // 听书时不翻页
                    if (listenBook) {
                        return true
                    }
                    if (isAtLastPage()) {
                        return true
                    }
                    // 用户想要下一页, 这时候需要预先加载数据
                    prepareNextPage()
                    scrollToNextPage()
                    return true
                }
            }

            // The previous-page zone is the left quarter, or anything left of three quarters in
            // the top quarter; the next-page zone is tested first and wins where the two overlap.
            if (event.x <= viewWidth / 4f || event.x <= viewWidth * 3 / 4f && event.y < viewHeight / 4f) {
                val stateFlags = stateFlags
                if (stateFlags and 0x700 != 256) {
                    // 听书时不翻页
                    if (listenBook) {
                        return true
                    }
                    if (isAtFirstPage()) {
                        return true
                    }
                    preparePreviousPage()
                    scrollToPreviousPage()
                }
            }
        }
        return true
    }
}
