/*
 * Supplies the current time; GameSessionManager treats its values as milliseconds.
 */
package com.lanvavel.app.core

interface Clock { fun now(): Long }
