/*
 * Validates requested operations and orders them so each dependency comes before its dependents,
 * returning any rule breach as a failed Result.
 */
package com.lanvavel.app.domain.optimization

object OperationGraphResolver {
    fun resolve(requested: List<OptimizationOperationDefinition>): Result<List<OptimizationOperationDefinition>> = runCatching {
        val byId = requested.associateBy { it.operationId }
        requested.forEach { definition ->
            definition.dependencies.forEach { dependency ->
                require(byId.containsKey(dependency)) { "Missing dependency: $dependency" }
            }
        }

        // A non-null conflict group may hold only one requested operation; two sharing a group
        // fail the whole resolve.
        requested.groupBy { it.conflictGroup }.filterKeys { it != null }.values
            .firstOrNull { it.size > 1 }
            ?.let { throw IllegalArgumentException("Ambiguous operation conflict: ${it.first().conflictGroup}") }

        val visited = mutableSetOf<String>()
        // Ids on the current recursion path; re-entering one means a cycle.
        val visiting = mutableSetOf<String>()
        val ordered = mutableListOf<OptimizationOperationDefinition>()

        // Depth-first topological sort; dependencies are emitted before their dependents.
        fun visit(definition: OptimizationOperationDefinition) {
            require(visiting.add(definition.operationId)) { "Dependency cycle detected" }
            definition.dependencies.sorted().forEach { if (it !in visited) visit(byId.getValue(it)) }
            visiting.remove(definition.operationId)
            if (visited.add(definition.operationId)) ordered += definition
        }

        // Roots are visited in id order and dependencies are sorted, so the output is
        // deterministic: A depending on C, plus an unrelated B, yields C, A, B.
        requested.sortedBy { it.operationId }.forEach { if (it.operationId !in visited) visit(it) }
        ordered
    }
}
