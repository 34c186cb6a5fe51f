/*
 * Supplies fixed sample data that screens can read directly: device details, metrics, hardware
 * specs, booster modes, games, tools and modules. Every value is a hard-coded literal, built once
 * when the object is first accessed, and nothing here reads the running device or changes
 * afterwards.
 */
package com.lanvavel.app.data

object PreviewRepository {
    /**
     * The arguments are positional, so their order must match the DeviceInformation constructor's
     * parameter order.
     */
    val device = DeviceInformation(
        "POCO",
        "F6 Pro",
        "Android 16",
        "vermeer",
        "Snapdragon 8 Gen 2",
        "12 GB",
        "256 GB",
        "2026-07-01",
    )

    /**
     * Each fraction is set by hand rather than parsed from the value text. RAM at 7.4 of 12 GB
     * gives about 0.617, rounded to 0.62, while Battery's 0.48 has no link to its 38°C text.
     */
    val metrics = listOf(
        PerformanceMetric("CPU", "31%", 0.31f),
        PerformanceMetric("GPU", "18%", 0.18f),
        PerformanceMetric("RAM", "7.4 / 12 GB", 0.62f),
        PerformanceMetric("Battery", "38°C", 0.48f),
    )

    /**
     * Every entry omits status, so each one takes the "Supported" default.
     */
    val specs = listOf(
        HardwareSpecification("Chipset", "Snapdragon 8 Gen 2"),
        HardwareSpecification("CPU", "1×3.2 + 4×2.8 + 3×2.0 GHz"),
        HardwareSpecification("GPU", "Adreno 740"),
        HardwareSpecification("Display", "3200 × 1440 · 120 Hz"),
        HardwareSpecification("OpenGL ES", "3.2"),
        HardwareSpecification("Vulkan", "1.3"),
        HardwareSpecification("Supported ABIs", "arm64-v8a"),
        HardwareSpecification("Battery", "5000 mAh"),
    )

    /**
     * Lists six modes in display order, each a name with a one-sentence description.
     */
    val boosterModes = listOf(
        BoosterMode("Smart", "Balances performance, temperature, memory, and battery."),
        BoosterMode("Performance", "Prioritizes stable gameplay and responsiveness."),
        BoosterMode("Balanced", "Balances performance with battery usage."),
        BoosterMode("Cool Mode", "Reduces heat and severe thermal throttling."),
        BoosterMode("Battery Saver", "Reduces power use during lightweight gaming."),
        BoosterMode("Custom", "Create your own device and game settings."),
    )

    /**
     * Only Sample Arena passes the trailing boolean, and the other two entries use that
     * constructor parameter's default.
     */
    val games = listOf(
        GameItem("Sample Arena", "com.preview.arena", "Today", "18h 42m", "Smart", "59 FPS", "39°C", true),
        GameItem("Racing Legends", "com.preview.racing", "Yesterday", "7h 10m", "Performance", "57 FPS", "41°C"),
        GameItem("Pixel Quest", "com.preview.quest", "3 days ago", "12h 05m", "Balanced", "60 FPS", "36°C"),
    )

    val tools = listOf(
        ToolItem("Package Inspector", "Review package metadata safely.", "Developer"),
        ToolItem("Activity Explorer", "Preview application activities.", "Developer"),
        ToolItem("Permission Viewer", "Review mock permission states.", "Security"),
        ToolItem("Device Diagnostics", "Run a simulated compatibility scan.", "Device"),
        ToolItem("Compatibility Checker", "Preview feature compatibility.", "Device"),
    )

    /**
     * The verified flag is false only for Network Session Monitor, the one entry from Community
     * with Medium risk.
     */
    val modules = listOf(
        ModuleItem("Memory Stabilizer", "Example Studio", "1.2", "Targets smoother memory pressure.", "Compatible", "Service", "Low", true),
        ModuleItem("Frame Pace Guard", "Example Studio", "0.9", "Preview frame stability rules.", "Compatible", "None", "Low", true),
        ModuleItem("Network Session Monitor", "Community", "1.0", "Shows simulated network telemetry.", "Requires test", "None", "Medium", false),
        ModuleItem("Renderer Compatibility Test", "Example Studio", "1.1", "Checks renderer support using mock data.", "Compatible", "None", "Low", true),
    )
}
