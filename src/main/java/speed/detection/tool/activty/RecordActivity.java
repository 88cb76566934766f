/*
 * Lists the saved DBmodel records with the newest id first, and shows an empty-state image when
 * there are none. The records are read once in initView, so the list does not refresh when the
 * activity resumes. The views come from ButterKnife bindings, and banner ads fill the two banner
 * containers.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.adapter.DecibelAdapter;
import speed.detection.tool.entity.DBmodel;

public class RecordActivity extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private List<DBmodel> records;

    private DecibelAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {
        topBar.setTitle("测试记录");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            goBack(view);
        });
        list1.setLayoutManager(new LinearLayoutManager(activity));
        // Ordering by id in descending order puts the most recently inserted record at the top.
        records = LitePal.order("id desc").find(DBmodel.class);
        // This must run after records is loaded, because it reads the list's size.
        updateEmptyView();
        adapter = new DecibelAdapter(records);
        list1.setAdapter(adapter);
        // The second banner container is not a bound field, so it is found by id here.
        showBannerAd(bannerView,(ViewGroup) findViewById(R.id.bannerView2));
    }

    private void goBack(View v) {
        finish();
    }

    private void updateEmptyView() {
        if (records.size() > 0) {
            iv_empty.setVisibility(View.GONE);
        } else {
            iv_empty.setVisibility(View.VISIBLE);
        }
    }

}
