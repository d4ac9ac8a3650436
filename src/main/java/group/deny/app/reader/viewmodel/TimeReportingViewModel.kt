/*
 * Stores reading time in a local record per user and timestamp key, and can report it to the
 * server. saveReadingTime updates the record on the IO dispatcher. When trigger is set, it then
 * emits the key into readingTimeSubject. The chain built in init turns each key into a report
 * request for a logged-in user and posts a Success or Error Resource to readingResults.
 * disposables holds that subscription until onCleared.
 */
package group.deny.app.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookDataRepository
import entity.ReadingRecord
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlin.math.min
import kotlin.reflect.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ReadingReport
import com.evbetor.app.injection.RepositoryProvider
import resource.Resource
import resource.ResourceStatus

/**
 * 阅读时间上报
 */
open class TimeReportingViewModel : ViewModel() {
    val bookRepository: BookDataRepository = RepositoryProvider.bookRepository()
    val readingResults = MutableLiveData<Resource<ReadingReport>>()
    val readingTimeSubject = PublishSubject.create<Int>()
    val disposables = CompositeDisposable()


    init {
        // onErrorReturn turns a failed request into an Error Resource, so one failure does not end
        // the chain. flatMapSingle can run requests at the same time, and results arrive in the
        // order they complete.
        val st = readingTimeSubject.filter {
            //用户登录才请求
            RepositoryProvider.getUserId() > 0
        }.flatMapSingle { date ->
            bookRepository.getReportingSingle(RepositoryProvider.getUserId(), date, true)
                .map { data -> Resource(ResourceStatus.Success, data) }
                .onErrorReturn { error -> Resource(ResourceStatus.Error(ExceptionTransform.code(error), ExceptionTransform.desc(error)), null) }
        }
        // postValue is needed because emissions come from the IO thread that saveReadingTime uses.
        disposables.add(st.doOnNext { resource -> readingResults.postValue(resource) }.subscribe())
    }

    override fun onCleared() {
        // After this, readingTimeSubject emissions no longer reach readingResults.
        disposables.clear()
    }

    /**
     * 将阅读时间保存到本地数据库，并通知服务端
     *
     * @param timeInSeconds 本地阅读时间增量
     * @param trigger 是否要通知服务端
     */
    fun saveReadingTime(timeInSeconds: Int, trigger: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // This value is both the database key and the value sent for reporting.
                val nowTimestamp = (o_2.o(System.currentTimeMillis()) / 1000).toInt()
                val dataSource: BookDataRepository = bookRepository
                // With no current user, the time is stored under userId 0.
                val userId = dataSource.session.store.local.database.userDao().currentUser()?.id ?: 0
                //如果起止时间跨越了记录的起始时间，只按照剩余时间算
                val realityTime = (System.currentTimeMillis() / 1000 - nowTimestamp).toInt()
                // For example, if realityTime is 120 and timeInSeconds is 300, only 120 seconds
                // are added.
                val increaseSecond = min(timeInSeconds, realityTime)
                val dao = dataSource.session.store.local.database.readingRecordDao()
                // The class-wide lock makes the read followed by insert or update one step across
                // all instances. Without it, two saves could both insert, or one increment could
                // be lost.
                synchronized(TimeReportingViewModel::class.java) {
                    val record = dao.getRecord(userId, nowTimestamp)
                    if (record == null) {
                        dao.insert(ReadingRecord(nowTimestamp, userId, increaseSecond, increaseSecond))
                    } else {
                        dao.update(record.copy(readTime = record.readTime + increaseSecond, totalTime = record.totalTime + increaseSecond))
                    }
                }
                // The emit comes after the write, so the report request follows the saved record.
                if (trigger) {
                    readingTimeSubject.onNext(nowTimestamp)
                }
            }
        }
    }
}
