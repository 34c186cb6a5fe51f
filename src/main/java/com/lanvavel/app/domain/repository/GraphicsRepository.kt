/*
 * Exposes graphics info through the shared refreshable state and refresh contract.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.model.GraphicsInfo

interface GraphicsRepository : RefreshableRepository<GraphicsInfo>
