/*
 * Lists the stored PasswordInfo records in a one-column grid and lets the user delete one after
 * confirming. The adapter is created with the activity and refilled from LitePal in every
 * onResume, so records added in AddMimaActivity appear when the user comes back. A delete reloads
 * the whole table instead of removing one item from the adapter. Views are looked up through
 * findCachedView, which keeps findViewById results in viewCache. initView sets up the top bar, the
 * list and the banner ads, and the adapter's delete callback leads to confirmDelete.
 */
package speed.detection.tool.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.litepal.LitePal;

import speed.detection.tool.R;
import speed.detection.tool.adapter.PasswordAdapter;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.decoration.GridSpacingItemDecoration;
import speed.detection.tool.entity.PasswordInfo;

public final class PasswordActivtiy extends AdBaseActivity {

    private final PasswordAdapter adapter = new PasswordAdapter();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * Static helper that takes the activity as a parameter. Cancel only dismisses the dialog.
     * Confirm deletes the row with the given id and then reloads every record, so the list matches
     * the database.
     */
    private static void confirmDelete(PasswordActivtiy passwordActivtiy, long id) {
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder dialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(passwordActivtiy.activity);
        dialog.setMessage("确定要删除吗？");
        dialog.addAction("取消", (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.addAction("确定", (dialog1, which) -> {
            dialog1.dismiss();
            LitePal.delete(PasswordInfo.class, id);
            passwordActivtiy.adapter.setList(LitePal.findAll(PasswordInfo.class));
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar))
                .setTitle("密码查询");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton()
                .setOnClickListener(view -> {
                    finish();
                });
        ((QMUITopBarLayout) findCachedView(R.id.topbar))
                .addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(view -> {

                    startActivity(new Intent(PasswordActivtiy.this.activity, AddMimaActivity.class));
                });

        // Each delete request from a row goes through the confirmation dialog before anything is
        // removed.
        adapter.setDeleteListener(id -> confirmDelete(this, id));
        ((RecyclerView) findCachedView(R.id.recyclerView))
                .addItemDecoration(
                        new GridSpacingItemDecoration(1,
                                QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)));
        ((RecyclerView) findCachedView(R.id.recyclerView))
                .setLayoutManager(new GridLayoutManager(
                        activity, 1));
        ((RecyclerView) findCachedView(R.id.recyclerView))
                .setAdapter(adapter);

        FrameLayout bannerView=(FrameLayout)findCachedView(R.id.bannerView);
        FrameLayout nativeView=(FrameLayout)findCachedView(R.id.bannerView2);
        showBannerAd(bannerView,nativeView);
    }

    /**
     * Returns the cached view for the id and falls back to findViewById. Null results are not
     * cached, so an id that is missing is looked up again on every call.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);

            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView picks up records that were added or changed while
        // another screen was in front.
        adapter.setList(LitePal.findAll(PasswordInfo.class));
        adapter.setEmptyView(R.layout.empty_ps_ui);
    }
}
