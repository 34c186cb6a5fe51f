/*
 * Groups a benchmark run's integer score, stability and thermal values with a text category.
 */
package com.lanvavel.app.data

data class BenchmarkResult(
    val score: Int,
    val category: String,
    val stability: Int,
    val thermal: Int
)
