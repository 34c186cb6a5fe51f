/*
 * Screen edge for the handle; profiles and HandleState default to RIGHT.
 */
package com.lanvavel.app.domain.overlay

enum class HandleSide { LEFT, RIGHT }
