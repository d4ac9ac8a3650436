/*
 * Converts each network reward model into a BookReward with the shared converter, so an empty list
 * gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.BookRewardModel
import app.bookstore.model.BookReward
import data.converter.toBookReward

object BookRewardListMapper : (List<BookRewardModel>) -> List<BookReward> {

    override operator fun invoke(list: List<BookRewardModel>) = list.map { it.toBookReward() }
}
