package common

import com.elritix.data.BookDataRepository

/**
 * Pulls the signed-in user's reading history from the cloud (v1/user.read_history) for every
 * book, from the start date [section] on (all when empty), and saves it locally.
 */
fun BookDataRepository.pullBookHistory(section: String) =
    pullCloudHistory(0, section, "")
