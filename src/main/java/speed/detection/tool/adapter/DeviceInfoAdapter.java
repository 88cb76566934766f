/*
 * Shows each sbModel in an item_sbxx row, with its name field in tv1 and its path field in tv2;
 * the constructor passes only the layout.
 */
package speed.detection.tool.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import speed.detection.tool.R;
import speed.detection.tool.entity.sbModel;

public class DeviceInfoAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<sbModel, BaseViewHolder> {
    public DeviceInfoAdapter() {
        super(R.layout.item_sbxx);
    }

    @Override
    protected void convert(BaseViewHolder holder, sbModel sb) {
        holder.setText(R.id.tv1, sb.name);
        holder.setText(R.id.tv2, sb.path);

    }
}
