/*
 * Sorts operation record entities by orderIndex from highest to lowest, so index 3 comes before 1.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.OptimizationOperationRecordEntity

class OrderIndexDescendingComparator : Comparator<OptimizationOperationRecordEntity> {
    override fun compare(a: OptimizationOperationRecordEntity, b: OptimizationOperationRecordEntity): Int =
        compareValues(b.orderIndex, a.orderIndex)
}
