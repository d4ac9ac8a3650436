package model

import app.bookstore.model.ActAll
import domain.PaginationResult

/**
 * 活动中心活动列表：one page of acts as the benefits repository gives it; the act center shows its
 * list and sends its offset for the next page.
 */
typealias ActivityResp = PaginationResult<ActAll>
