/*
 * Lists the provider kinds and pairs each with the AccessMethod it uses; ROOT_FUTURE maps to
 * AccessMethod.ROOT.
 */
package com.lanvavel.app.domain.privileged

enum class ProviderKind(val accessMethod: AccessMethod) {
    STANDARD_ANDROID(AccessMethod.STANDARD),
    SHIZUKU(AccessMethod.SHIZUKU),
    LANVAVEL_LOCAL(AccessMethod.LANVAVEL_LOCAL),
    ROOT_FUTURE(AccessMethod.ROOT),
}
