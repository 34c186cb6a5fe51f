/*
 * Lists the privileged operations as a closed set of singleton objects, each with a stable dotted
 * identifier, a display label and a risk level. Because the interface is sealed, a `when` over an
 * operation can be exhaustive, and every operation has to be declared inside this interface.
 */
package com.lanvavel.app.domain.privileged

sealed interface PrivilegedOperation {
    /**
     * Each identifier here is dotted and starts with either "shizuku" or "settings.global".
     */
    val operationId: String
    val displayName: String
    val riskLevel: OperationRisk

    data object CheckBinder : PrivilegedOperation {
        override val operationId = "shizuku.binder.ping"
        override val displayName = "Check Binder"
        override val riskLevel = OperationRisk.READ_ONLY
    }

    data object ReadServerVersion : PrivilegedOperation {
        override val operationId = "shizuku.version.read"
        override val displayName = "Read Server Version"
        override val riskLevel = OperationRisk.READ_ONLY
    }

    data object ReadServiceIdentity : PrivilegedOperation {
        override val operationId = "shizuku.identity.read"
        override val displayName = "Read Service Identity"
        override val riskLevel = OperationRisk.READ_ONLY
    }

    data object ReadWindowAnimationScale : PrivilegedOperation {
        override val operationId = "settings.global.window_animation_scale.read"
        override val displayName = "Read window animation scale"
        override val riskLevel = OperationRisk.READ_ONLY
    }

    /**
     * This is the only operation rated LOW rather than READ_ONLY.
     */
    data object WriteWindowAnimationScaleTest : PrivilegedOperation {
        override val operationId = "settings.global.window_animation_scale.safe_test"
        override val displayName = "Temporary window animation scale test"
        override val riskLevel = OperationRisk.LOW
    }
}
