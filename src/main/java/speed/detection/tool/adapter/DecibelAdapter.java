/*
 * Binds each DBmodel record to one tab2_cell row: the start and end times go into the first two
 * text views, and the maximum, minimum and average levels go into the other three.
 */
package speed.detection.tool.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import speed.detection.tool.R;
import speed.detection.tool.entity.DBmodel;

public class DecibelAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DBmodel, BaseViewHolder> {
    public DecibelAdapter(List<DBmodel> data) {
        super(R.layout.tab2_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DBmodel data) {
        holder.setText(R.id.title1, data.getStartTime());
        holder.setText(R.id.title2, data.getEndTime());
        // The three levels are joined to the text by plain string concatenation with no
        // formatting. Each shows as its getter's printed value followed by " db".
        holder.setText(R.id.title3, data.getMaxVoice() + " db");
        holder.setText(R.id.title4, data.getMinVoice() + " db");
        holder.setText(R.id.title5, data.getAverageVoice() + " db");

    }
}
