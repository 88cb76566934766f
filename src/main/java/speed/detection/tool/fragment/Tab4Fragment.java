/*
 * Hosts five child fragments in a pager that only the five icon buttons can change, and the tapped
 * button shows its selected icon while the others show the unselected one. initView builds the
 * page list once. Button qib1 through qib5 selects page 0 through 4, in the order FbFragment,
 * FlashlightFragment, IPFragment, ZnzFragment, SpyFragment.
 */
package speed.detection.tool.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.base.BaseFragment;

public class Tab4Fragment extends AdFragment {
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.bg1)
    ImageView bg1;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;

    /**
     * Returns the prebuilt instances from the shared list instead of creating fragments, so page
     * order and count follow the list exactly.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        initFragments();
    }

    private void initFragments() {
        this.fragments = new ArrayList<>();
        this.fragments.add(new FbFragment());
        this.fragments.add(new FlashlightFragment());
        this.fragments.add(new IPFragment());
        this.fragments.add(new ZnzFragment());
        this.fragments.add(new SpyFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        this.pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), this.fragments));
        // Swiping is turned off so the page can only change through onClick, which keeps the
        // highlighted icon in step with the page on screen.
        this.pager.setSwipeable(false);
        // A limit of five covers the four pages beside any current one, so all five pages are
        // created and kept instead of being destroyed when hidden.
        this.pager.setOffscreenPageLimit(5);
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // Resetting all icons first and then setting one leaves exactly one highlighted. An
        // unknown id leaves all of them unselected and the page unchanged.
        resetMenuIcons();
        if (id == R.id.qib1) {
            this.qib1.setImageResource(R.mipmap.tab2_menu1s);
            // Passing false switches pages without the scroll animation.
            this.pager.setCurrentItem(0, false);
        } else if (id == R.id.qib2) {
            this.qib2.setImageResource(R.mipmap.tab2_menu2s);
            this.pager.setCurrentItem(1, false);
        } else if (id == R.id.qib3) {
            this.qib3.setImageResource(R.mipmap.tab2_menu3s);
            this.pager.setCurrentItem(2, false);
        } else if (id == R.id.qib4) {
            this.qib4.setImageResource(R.mipmap.tab2_menu4s);
            this.pager.setCurrentItem(3, false);
        } else if (id == R.id.qib5) {
            this.qib5.setImageResource(R.mipmap.tab2_menu5s);
            this.pager.setCurrentItem(4, false);
        }
    }

    private void resetMenuIcons() {
        this.qib1.setImageResource(R.mipmap.tab2_menu1u);
        this.qib2.setImageResource(R.mipmap.tab2_menu2u);
        this.qib3.setImageResource(R.mipmap.tab2_menu3u);
        this.qib4.setImageResource(R.mipmap.tab2_menu4u);
        this.qib5.setImageResource(R.mipmap.tab2_menu5u);
    }

    @Override
    protected void handlePendingAction() {
    }
}
