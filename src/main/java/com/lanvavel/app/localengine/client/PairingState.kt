/*
 * Lists the steps a wireless debugging pairing moves through.
 */
package com.lanvavel.app.localengine.client

enum class PairingState {
    WAITING,
    DISCOVERING,
    CONNECTING,
    PAIRING,
    PAIRED,
    STARTING_ENGINE,
    CONNECTING_ENGINE,
    READY,
    FAILED,
}
