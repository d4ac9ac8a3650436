package com.evbetor.app.data.work

import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.Completable

/**
 * Reports benefit task [id] as done (v1/benefits.finish) and answers with the server's message
 * about the task's new status; the share worker sends task 17.
 */
fun BenefitsDataRepository.getTaskStatus(id: Int) = finishBenefits(id)

/**
 * Sends the HMS push [token] of the signed-in user to the server (v1/user.register_push, the
 * push token of the account).
 */
fun UserDataRepository.setHWToken(token: String): Completable =
    coreStore.network.api.registerPush(token).ignoreElement()

/**
 * Pulls the signed-in user's cloud shelf (v1/shelf.pull), which carries the folders together with
 * their books, and stores it; [section] is the timestamp to pull changes from (everything when
 * empty). The cloud has one pull for books and folders, so [type] (2, the folders) selects
 * nothing more.
 */
fun BookShelfDataRepository.pullBookshelfFolder(type: Int, section: String): Completable =
    pullCloudBookShelfAllWithResponse(coreStore.userId(), section.ifEmpty { null })

/**
 * Pushes the local shelf, folders included, to the cloud; [userId] goes to the upload step as
 * the pushing user (null: the signed-in one).
 */
fun BookShelfDataRepository.pushBookshelfFolder(userId: String?): Completable =
    pushCloudBookShelfAllWithResponse(userId)
