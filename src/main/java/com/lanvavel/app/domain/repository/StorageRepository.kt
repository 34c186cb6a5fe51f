/*
 * Exposes storage info through the shared refreshable state and refresh contract.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.model.StorageInfo

interface StorageRepository : RefreshableRepository<StorageInfo>
