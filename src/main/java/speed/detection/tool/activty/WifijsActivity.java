/*
 * Runs a timed on-screen sequence with no user input beyond the back button. initView starts two
 * spinning images, reveals three text items at 1, 4 and 7 seconds, and after 10 seconds stops the
 * spinning, shows a completion toast and closes the screen. Every timer is posted on the js view's
 * message queue. The int extra "type", written by launch, picks the label set: 1 swaps in the
 * signal-check title and item texts, and any other value keeps the first title and the layout's
 * own texts.
 */
package speed.detection.tool.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lib.base.app.ui.toast.ToastHelper;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.util.WifiUtils;

public class WifijsActivity extends AdBaseActivity {
    @BindView(R.id.wifiname)
    TextView wifiname;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.js)
    ImageView js;
    @BindView(R.id.zq)
    ImageView zq;
    @BindView(R.id.jsjd)
    TextView jsjd;
    @BindView(R.id.jsyh)
    TextView jsyh;
    @BindView(R.id.jsql)
    TextView jsql;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.jssx)
    TextView jssx;

    /**
     * Kept in a field so onDestroy can remove this exact Runnable from js's queue before it fires.
     */
    Runnable finishTask;
    Runnable showJdTask,showYhTask,showQlTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifijs;
    }

    @Override
    protected void initView() {
        // Both banner containers go to the base class's ad loader; bannerView2 is looked up
        // directly because it has no bound field here.
        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

        topbar.setTitle("wifi加速");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The default 0 applies when the extra is absent, so a plain start of this screen uses the
        // first title set above.
        if (getIntent().getIntExtra("type",0)==1){
            topbar.setTitle("信号检测");
            jssx.setText("信号检测");
            jsjd.setText("信号节点");
            jsql.setText("wifi钓鱼检测");
        }

        // Pivot values of 0.5 relative to the view itself make the image turn around its own
        // centre.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setFillAfter(true);

        animation.setDuration(1000);
        // One full turn per 1000 ms until finishTask clears it.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());


        js.startAnimation(animation);

        // The rotate_anim resource sets zq's speed and repeat, unlike js's animation, which is
        // built in code.
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        zq.startAnimation(animation2);

        // stop the animations and close the screen once the run is over
        finishTask=new Runnable() {
            @Override
            public void run() {
                js.clearAnimation();
                zq.clearAnimation();
                ToastHelper.getInstance().show(context,"优化完成");finish();
            }
        };
        // 10000 ms falls after the last reveal at 7000 ms, so all three items have shown before
        // the screen closes.
        js.postDelayed(finishTask,1000*10);

        // reveal the result items one after another
        showJdTask= ()->showJdItem();
        // Delays are counted from initView: jsjd appears at 1000 ms, jsyh at 4000 ms and jsql at
        // 7000 ms.
        js.postDelayed(showJdTask,1000);

        showYhTask=()->showYhItem();
        js.postDelayed(showYhTask,1000*4);

        showQlTask=()->showQlItem();
        js.postDelayed(showQlTask,1000*7);

        wifiname.setText(WifiUtils.getWifiName(context));

    }

    private void showJdItem(){
        jsjd.setVisibility(View.VISIBLE);

    }

    private void showYhItem(){
        jsyh.setVisibility(View.VISIBLE);
    }

    private void showQlItem(){
        jsql.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving early, for example with back at 5 s, would otherwise let the toast and finish
        // run at 10 s on a destroyed screen.
        js.removeCallbacks(finishTask);
    }

    /**
     * Stores type under the key "type" that initView reads, for example launch(ctx, 1) opens the
     * signal-check variant.
     */
    public static void launch(Context context,int type){
        Intent intent=new Intent(context,WifijsActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }



}
