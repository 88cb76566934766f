/*
 * Plays a six-step check animation when the start button is pressed. A press shows a progress
 * dialog and spins six indicator images, then one Runnable per second stops the next indicator and
 * replaces its picture with a check mark. The dialog is dismissed by the sixth step at 6 s. All
 * steps are posted on qibstart's message queue, and the back button simply closes the screen.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;

public class WifiqaActivity extends AdBaseActivity {
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.zq1)
    ImageView zq1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.zq2)
    ImageView zq2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.zq4)
    ImageView zq4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.zq5)
    ImageView zq5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.zq6)
    ImageView zq6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.zq7)
    ImageView zq7;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.qibstart)
    QMUIAlphaImageButton qibstart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifiq;
    }

    @Override
    protected void initView() {
        qibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        qibstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until the 6000 ms step dismisses it.
                showProgressDialog("扫描中");

                // spin all check indicators
                startRotate(zq1);
                startRotate(zq2);
                startRotate(zq4);
                startRotate(zq5);
                startRotate(zq6);
                startRotate(zq7);


                // mark the items as done one per second
                qibstart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRotate(zq1);
                        // The animation is cleared before the image is swapped, so the check mark
                        // shows upright and still.
                        zq1.setImageResource(R.mipmap.gou);
                    }
                },1000);


                qibstart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRotate(zq2);
                        zq2.setImageResource(R.mipmap.gou);
                    }
                },1000*2);


                qibstart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRotate(zq4);
                        zq4.setImageResource(R.mipmap.gou);
                    }
                },1000*3);

                qibstart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRotate(zq5);
                        zq5.setImageResource(R.mipmap.gou);
                    }
                },1000*4);

                qibstart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRotate(zq6);
                        zq6.setImageResource(R.mipmap.gou);
                    }
                },1000*5);

                qibstart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRotate(zq7);
                        zq7.setImageResource(R.mipmap.gou);
                        // This is the last step, so the dialog opened on the press is closed here.
                        dismissProgressDialog();
                    }
                },1000*6);
            }
        });

        showBannerAd(bannerView,(ViewGroup)findViewById(R.id.bannerView2));

    }

    /**
     * loadAnimation builds a new Animation on each call, so no two views share one instance.
     */
    private void startRotate(View view){
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        view.startAnimation(rotate);
    }

    /**
     * clearAnimation cancels the view's running rotation and returns it to its unrotated state.
     */
    private void stopRotate(View view){
        view.clearAnimation();
    }


}
