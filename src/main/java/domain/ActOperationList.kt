package domain

import com.elritix.domain.model.ActOperation

/**
 * 运营位列表和按钮文案。
 */
data class ActOperationList(
    val result: List<ActOperation> = emptyList(),
    val buttonText: String = ""
)
