/*
 * Carries one background app's usage counts and protection flags. BackgroundImpactScorer reads
 * these to exempt or rank the app, and every flag defaults to false.
 */
package com.lanvavel.app.domain.booster

data class BackgroundAppSignals(
    val packageName:String, val memoryMb:Int, val cpuActivity:Int, val networkActivity:Int,
    val wakeActivity:Int, val recentFrequency:Int, val systemApp:Boolean=false,
    val activeAudio:Boolean=false, val vpn:Boolean=false, val accessibility:Boolean=false,
    val launcher:Boolean=false, val inputMethod:Boolean=false, val userProtected:Boolean=false)
