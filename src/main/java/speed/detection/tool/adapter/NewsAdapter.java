package speed.detection.tool.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import speed.detection.tool.R;
import speed.detection.tool.entity.NetzixunModel;

/**
 * Fills each item_tab2zx row from a NetzixunModel. The miaoshu text becomes the title, the row
 * gets a random reader count, and its image comes from the first img tag that Jsoup finds in the
 * item's HTML content.
 */
public class NewsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NetzixunModel, BaseViewHolder> {
    public NewsAdapter() {
        super(R.layout.item_tab2zx);
    }

    @Override
    protected void convert(BaseViewHolder holder, NetzixunModel n) {
        holder.setText(R.id.tv1, n.miaoshu);
        // The count is drawn again on each bind, in the range 0 to 4999, so a row can show a
        // different number after it is recycled.
        holder.setText(R.id.num, new Random().nextInt(5000) + "人阅读");
        String d = n.content;
        org.jsoup.nodes.Document doc = Jsoup.parse(d);

        Elements img = doc.select("img");
        // With no img tag the source stays empty; ic_qs is both the placeholder and the error
        // image.
        String src = "";
        if (img.size() != 0) {
            src = img.get(0).attr("src");
        }
        com.bumptech.glide.Glide.with(getContext()).load(src).error(R.mipmap.ic_qs).placeholder(R.mipmap.ic_qs).into((ImageView) holder.getView(R.id.iv));
    }
}
