/*
 * Converts a list of SelectedModel items into Selected entities one by one, keeping their order
 * and count.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedModel
import data.converter.toSelected
import entity.Selected as SelectedItem

internal object GetBoutiqueListMapper :
    (List<SelectedModel>) -> List<SelectedItem> {
    override fun invoke(mapper: List<SelectedModel>) = mapper.map { it.toSelected() }
}
