/*
 * Keeps a static display level, starting at 40, that eases toward each target. Each call adds a
 * fifth of the gap, with the gap's size raised to at least minStep.
 */
package speed.detection.tool.util;

public class NoiseSmoother {
    private static float smoothedLevel = 40f; // 初始 dB 值
    private static float minStep = 0.5f;      // 每次最少变化的 dB 数
    private static float delta;
    public static float level = 40f;               // 面板显示的值

    public static void updateLevel(float targetLevel) {
        if (targetLevel > smoothedLevel) {
            delta = targetLevel - smoothedLevel > minStep ? targetLevel - smoothedLevel : minStep;
        } else {
            // A target equal to the current level takes this branch, giving delta -0.5, so the
            // level drops by 0.1.
            delta = targetLevel - smoothedLevel < -minStep ? targetLevel - smoothedLevel : -minStep;
        }

        // 0.2f 是控制变化速度，越小越平滑
        smoothedLevel += delta * 0.2f;

        level = smoothedLevel;
    }
}
