/*
 * Checks pure rules with worked numbers: two level smoothers, the spacing a grid decoration gives
 * its items, and the image file names of two entities.
 */
package speed.detection.tool;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;
import java.util.function.Supplier;

import speed.detection.tool.decoration.GridSpacingItemDecoration;
import speed.detection.tool.entity.EmotionEntity;
import speed.detection.tool.entity.HeadImgEntity;
import speed.detection.tool.util.NoiseMeter;
import speed.detection.tool.util.NoiseSmoother;

import static org.junit.Assert.assertEquals;

/**
 * The rules that the jobs rest on.
 */
public class RulesTest extends AppTest {

    @Test
    public void levelsMoveAFifthOfTheWayAndAtLeastATenth() {
        assertSmoothing(NoiseSmoother::updateLevel, () -> NoiseSmoother.level);
        assertSmoothing(NoiseMeter::smoothLevel, () -> NoiseMeter.displayLevel);
    }

    /**
     * Both smoothers keep their level in a static field that outlives earlier calls and tests, so
     * the level after one update is read back, not assumed. From level L: a target of L+20 moves a
     * fifth of the way, to L+4. A target of L+4.2 is 0.2 away; a fifth would be 0.04, so the step
     * is raised to a tenth, giving L+4.1. A target equal to the shown L+4.1 still moves it a
     * tenth, down to L+4. A target of L−16 is 20 below, so a fifth brings it back to L.
     */
    private static void assertSmoothing(Consumer<Float> smooth, Supplier<Float> shown) {
        smooth.accept(50f);
        float level = shown.get();
        smooth.accept(level + 20);
        assertEquals(level + 4, shown.get(), 0.001);
        smooth.accept(level + 4.2f);
        assertEquals(level + 4.1f, shown.get(), 0.001);
        smooth.accept(level + 4.1f);
        assertEquals(level + 4, shown.get(), 0.001);
        smooth.accept(level - 16);
        assertEquals(level, shown.get(), 0.001);
    }

    @Test
    public void gridSpacingGivesEachColumnItsShareAndRowsAfterTheFirstTheirTop() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // The list is measured and laid out at 300 by 300 so that its six children exist to be
        // queried.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        // With 3 columns, a top of 12 on rows after the first, and 30 spread across the columns:
        // column c gets left 30·c/3 = 10c and right 30 − 30·(c+1)/3. That gives 0/20, 10/10 and
        // 20/0, so each column's left plus right is 20.
        GridSpacingItemDecoration spacing = new GridSpacingItemDecoration(3, 12, 30);
        int[][] expected = {{0, 0, 20}, {10, 0, 10}, {20, 0, 0}, {0, 12, 20}, {10, 12, 10}, {20, 12, 0}};
        for (int i = 0; i < 6; i++) {
            Rect offsets = new Rect();
            spacing.getItemOffsets(offsets, list.getChildAt(i), list, new RecyclerView.State());
            assertEquals(expected[i][0], offsets.left);
            assertEquals(expected[i][1], offsets.top);
            assertEquals(expected[i][2], offsets.right);
        }
    }

    @Test
    public void imageNamesFollowTheFormat() {
        EmotionEntity emotion = new EmotionEntity();
        emotion.setUid("a1");
        String[] formats = {"image/gif", "image/jpg", "image/jpeg", "image/webp", "", "image/GIF"};
        // Only the exact lower-case gif, jpg and jpeg keep an extension of their own, with jpeg
        // becoming jpg; webp, an empty format and upper-case GIF all fall back to png.
        String[] names = {"a1.gif", "a1.jpg", "a1.jpg", "a1.png", "a1.png", "a1.png"};
        for (int i = 0; i < formats.length; i++) {
            emotion.setFormat(formats[i]);
            assertEquals(names[i], emotion.getImgName());
        }

        HeadImgEntity head = new HeadImgEntity();
        head.setResId(7);
        // Without an image id, the resource id names the file; once the image id is set, it wins.
        assertEquals("7.png", head.getImgName());
        head.setImgid("x");
        assertEquals("x.png", head.getImgName());
    }
}
