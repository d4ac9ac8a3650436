/*
 * Converts the two-level network point-wall structure into domain types. Each position becomes a
 * PointWallPosition holding its positionId and its items mapped to PointWall, and both levels keep
 * their order.
 */
package com.elritix.data

import com.elritix.data.network.model.PointWallListModel
import domain.PointWall
import domain.PointWallList
import domain.PointWallPosition

class BenefitsDataRepositoryGetPointWallList1 : (PointWallListModel) -> PointWallList {
    override fun invoke(p1: PointWallListModel): PointWallList {
        return PointWallList(p1.positions.map { position ->
            PointWallPosition(position.items.map {
                PointWall(it.id, it.title, it.icon, it.url, it.type)
            }, position.positionId)
        })
    }
}
