package speed.detection.tool.activty;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.fragment.HomeFrament;
import speed.detection.tool.fragment.SettingFragment;
import speed.detection.tool.fragment.Tab2Frament;
import speed.detection.tool.fragment.Tab3Frament;
import speed.detection.tool.fragment.Tab4Fragment;

/**
 * Main screen: five tabs in a pager, switched by the buttons along the bottom.
 */
public class LauncherActivity extends BaseActivity {
    private final int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = Arrays.asList(new HomeFrament(), new Tab2Frament(), new Tab3Frament(),
                new Tab4Fragment(), new SettingFragment());
        QMUIViewPager pager = findViewById(R.id.main_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Pages change only through the buttons, so the selected button always matches the page.
        pager.setSwipeable(false);
        // As in Tab4Fragment: every page stays alive once created, so a running page keeps its views.
        pager.setOffscreenPageLimit(5);
        for (int i = 0; i < tabs.length; i++) {
            int page = i;
            findViewById(tabs[i]).setOnClickListener(view -> {
                pager.setCurrentItem(page, false);
                selectTab(page);
            });
        }
        selectTab(0);
    }

    private void selectTab(int page) {
        for (int i = 0; i < tabs.length; i++) {
            View tab = findViewById(tabs[i]);
            tab.setSelected(i == page);
        }
    }
}
