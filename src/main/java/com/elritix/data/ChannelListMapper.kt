/*
 * Converts a network channel-list model into a DiscoverChannelList that keeps only each channel's
 * id and name, in source order.
 */
package com.elritix.data

import app.bookstore.model.DiscoverChannelItem
import app.bookstore.model.DiscoverChannelList
import com.elritix.data.network.model.DiscoverChannelListModel

/**
 * refers to
 * @see StoreDataRepository.getChannelList
 */
internal object ChannelListMapper : (DiscoverChannelListModel) -> DiscoverChannelList {
    override fun invoke(it: DiscoverChannelListModel): DiscoverChannelList {
        // An empty channels list gives an empty DiscoverChannelList, not an error.
        return DiscoverChannelList(
            it.channels.map { channelItem -> DiscoverChannelItem(channelItem.id, channelItem.name) }
        )
    }
}
