/*
 * Home page with five tool buttons and a list of up to 30 stored articles whose content contains
 * "img". A button press or a list tap records the choice in selectedType and selectedPosition and
 * calls openSelected from AdFragment. The navigateToSelected override later opens the matching
 * screen from that stored choice. The view fields are filled and the buttons wired by
 * HomeFrament_ViewBinding.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

import speed.detection.tool.R;
import speed.detection.tool.activty.ArticleDetailActivity;
import speed.detection.tool.activty.CwjcActivity;
import speed.detection.tool.activty.PasswordActivtiy;
import speed.detection.tool.activty.WifijsActivity;
import speed.detection.tool.activty.WifiqaActivity;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.adapter.NewsAdapter;
import speed.detection.tool.entity.NetzixunModel;

public class HomeFrament extends AdFragment {
    /**
     * Holds the articles loaded in initView; a list tap reads its item again at the tapped
     * position when navigating.
     */
    NewsAdapter adapter = new NewsAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;

    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;

    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;

    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;

    @BindView(R.id.bg1)
    ImageView bg1;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.iv2)
    ImageView iv2;

    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * -1 means nothing chosen yet; 0 to 4 are the buttons qib1 to qib5 and 5 is an article, for
     * which selectedPosition gives the list index.
     */
    int selectedType = -1;
    int selectedPosition = -1;

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // The offset is random from 0 to 99, so with 40 matching rows and an offset of 25 only 15
        // articles are shown, and an offset past the last row gives an empty list.
        List<NetzixunModel> list = LitePal.
                where("content like ?", "%img%")
                .offset(new Random().nextInt(100))
                .limit(30)
                .find(NetzixunModel.class);
        adapter.setList(list);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedType = 5;
                selectedPosition = position;
                // Only the selection is stored here; the screen opens when navigateToSelected
                // runs.
                openSelected();
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5})
    public void onClick(View v) {
        int type;
        // Any other id returns without changing the current selection.
        switch (v.getId()) {
            case R.id.qib1:
                type = 0;
                break;
            case R.id.qib2:
                type = 1;
                break;
            case R.id.qib3:
                type = 2;
                break;
            case R.id.qib4:
                type = 3;
                break;
            case R.id.qib5:
                type = 4;
                break;
            default:
                return;
        }
        selectedType = type;
        openSelected();
    }

    @Override
    protected void navigateToSelected() {
        super.navigateToSelected();
        // Posting to qib1 runs the launch later on the UI thread; it uses whatever selection is
        // stored when the runnable runs.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = null;
                // Cases 1, 2 and 5 launch through helper methods and leave intent null; cases 0, 3
                // and 4 build an intent, and any other value opens nothing.
                switch (selectedType) {
                    case 0:
                        intent = new Intent(activity, CwjcActivity.class);
                        break;
                    case 1:
                        WifijsActivity.launch(activity, 1);
                        break;
                    case 2:
                        WifijsActivity.launch(activity, 2);
                        break;
                    case 3:
                        intent = new Intent(activity, PasswordActivtiy.class);
                        break;
                    case 4:
                        intent = new Intent(activity, WifiqaActivity.class);
                        break;
                    case 5:
                        ArticleDetailActivity.launch(
                                activity,
                                adapter.getItem(selectedPosition).title,
                                adapter.getItem(selectedPosition).content
                        );
                        break;
                }
                if (intent!=null)
                    startActivity(intent);
            }
        });
    }
}
