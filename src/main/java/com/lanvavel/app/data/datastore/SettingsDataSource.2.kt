package com.lanvavel.app.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate keeps one DataStore instance for this file name.
 */
private val Context.lanvavelDataStore: DataStore<Preferences> by preferencesDataStore(name = "lanvavel_settings")
