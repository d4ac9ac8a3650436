package repository

/**
 * App-wide system calls: update checks, app tracking ids, share tokens and the
 * analytics channel. Implemented by com.elritix.data.SystemDataRepository.
 */
interface SystemRepository
