/*
 * Builds a ScoreResult from a ScoreModel, copying scored, score and time, and nesting totalScore,
 * scoreCount and averageScore from its info in a ScoreInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.ScoreModel
import domain.ScoreInfo
import domain.ScoreResult

object ScoreModelMapper : (ScoreModel) -> ScoreResult {
    override fun invoke(p1: ScoreModel): ScoreResult {
        return ScoreResult(
            p1.scored, p1.score, p1.time,
            p1.info.run {
                ScoreInfo(totalScore, scoreCount, averageScore)
            }
        )

    }

}
