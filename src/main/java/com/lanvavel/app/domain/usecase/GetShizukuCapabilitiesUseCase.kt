/*
 * Returns the list from OperationRegistry.all() directly; the use case keeps no state and has no
 * injected dependencies.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.privileged.OperationDefinition
import com.lanvavel.app.domain.privileged.OperationRegistry

import javax.inject.Inject

class GetShizukuCapabilitiesUseCase @Inject constructor() {
    operator fun invoke(): List<OperationDefinition> = OperationRegistry.all()
}
