package com.lanvavel.app.core.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.lanvavel.app.domain.overlay.CrosshairDesign
import com.lanvavel.app.domain.overlay.CrosshairProfile

class CrosshairRenderer(context: Context) : View(context) {
    var profile: CrosshairProfile = CrosshairProfile(); set(value) { field = value; invalidate() }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = profile
        // Opacity is floored at 0.1, so the crosshair never fully vanishes. For example, 0.5 gives
        // alpha 127.
        val alpha = (p.opacity.coerceIn(0.1f, 1f) * 255).toInt()
        // Alpha is set after color because setting the color also overwrites the paint's alpha.
        stroke.color = p.argbColor; stroke.alpha = alpha; stroke.strokeWidth = dp(p.thicknessDp)
        fill.color = p.argbColor; fill.alpha = alpha
        val cx = width / 2f; val cy = height / 2f
        // Limited by the smaller view side so the shape stays inside the view. For example, 40dp
        // at density 2 in a 60x100px view gives a radius of 30px.
        val radius = minOf(width, height).toFloat().coerceAtMost(dp(p.sizeDp)) / 2f
        // A gap of at most three quarters of the radius keeps each open-cross arm at least a
        // quarter of the radius long.
        val gap = dp(p.gapDp).coerceAtMost(radius * 0.75f)
        // Save and restore keep this rotation from leaking into later drawing on the canvas.
        canvas.save(); canvas.rotate(p.rotationDegrees, cx, cy)
        when (p.design) {
            CrosshairDesign.CLASSIC_PLUS -> lines(canvas, cx, cy, 0f, radius)
            CrosshairDesign.OPEN_CROSS -> lines(canvas, cx, cy, gap, radius)
            CrosshairDesign.PRECISION_DOT -> canvas.drawCircle(cx, cy, dp((p.thicknessDp * 1.35f).coerceAtLeast(2f)), fill)
            CrosshairDesign.CIRCLE_DOT -> {
                canvas.drawCircle(cx, cy, radius * 0.62f, stroke)
                canvas.drawCircle(cx, cy, dp((p.thicknessDp * 1.15f).coerceAtLeast(1.5f)), fill)
            }
            CrosshairDesign.TACTICAL_CORNERS -> {
                val inner = radius * 0.48f
                // Each corner is an L of two segments running from inner to radius.
                for (sx in listOf(-1f, 1f)) for (sy in listOf(-1f, 1f)) {
                    canvas.drawLine(cx + sx * inner, cy + sy * radius, cx + sx * radius, cy + sy * radius, stroke)
                    canvas.drawLine(cx + sx * radius, cy + sy * inner, cx + sx * radius, cy + sy * radius, stroke)
                }
            }
            else -> Unit
        }
        canvas.restore()
    }
    private fun lines(c: Canvas, x: Float, y: Float, inner: Float, outer: Float) {
        c.drawLine(x - outer, y, x - inner, y, stroke); c.drawLine(x + inner, y, x + outer, y, stroke)
        c.drawLine(x, y - outer, x, y - inner, stroke); c.drawLine(x, y + inner, x, y + outer, stroke)
    }
    private fun dp(value: Float) = value * resources.displayMetrics.density
}
