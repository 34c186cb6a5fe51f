package com.lanvavel.app.shizuku;

interface IShizukuSafeSettingsService {
    String readWindowAnimationScale() = 1;
    String writeWindowAnimationScale(String value) = 2;
    String readAnimationScales() = 3;
    String writeAnimationScales(String values) = 4;
    String listGameModes(String packageName) = 5;
    String setGameMode(String packageName, String mode) = 6;
    String readGameInterventions(String packageName) = 7;
    String writeGameInterventions(String packageName, String config) = 8;
    void destroy() = 16777114;
}
